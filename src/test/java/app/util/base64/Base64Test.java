/*
 * Checks the project's Base64 against java.util.Base64, and checks that malformed input decodes to
 * null instead of throwing.
 */
package app.util.base64;

import static org.junit.Assert.*;

import org.junit.Test;

public class Base64Test {

    @Test
    public void roundTrip() {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) all[i] = (byte) i;
        // Lengths 0 to 5 cover every remainder modulo 3, and so every padding form; 256 covers
        // every byte value.
        for (int n : new int[] {0, 1, 2, 3, 4, 5, 256}) {
            byte[] data = java.util.Arrays.copyOf(all, n);
            String text = Base64.encode(data);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), text);
            assertArrayEquals(data, Base64.decode(text));
        }
        assertEquals("TQ==", Base64.encode(new byte[] {0x4D}));
        // Spaces, tabs and CRLF in the input are skipped while decoding.
        assertArrayEquals("Ma".getBytes(), Base64.decode(" TW\r\nE=\t"));
    }

    @Test
    public void rejectsBadInput() {
        String[] bad = {"TQ=", "TR==", "TWF=", "T=QQ", "=AAA", "AB*DTQ==", "TQ=A", "TQ\u00e9=", "TWFu\u00e9WFu"};
        // The input doubles as the assertion message, so a failure names the string that was
        // accepted.
        for (String s : bad) assertNull(s, Base64.decode(s));
    }
}
