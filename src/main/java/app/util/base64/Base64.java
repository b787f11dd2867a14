/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables built once in a static block. Encoding packs each 3 bytes into 4 characters and pads a
 * trailing 1 or 2 bytes; decoding first strips spaces, tabs and line breaks, then requires a
 * multiple of 4 characters. Decoding returns null on any character outside the alphabet, misplaced
 * padding or nonzero leftover bits, rather than throwing.
 */
package app.util.base64;

public class Base64 {
    /**
     * Maps a char code below 128 to its 6-bit value, or to -1 for anything outside the alphabet,
     * '=' included.
     */
    public static byte[] decodeTable = new byte[128];
    public static char[] encodeTable = new char[64];

    static {
        for (int i = 0; i < decodeTable.length; i++)
            decodeTable[i] = -1;
        for (int i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte) (i - 'A');
        for (int i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte) (i - 'a' + 26);
        for (int i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte) (i - '0' + 52);
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        for (int i = 0; i <= 25; i++)
            encodeTable[i] = (char)('A' + i);
        for (int i = 0, j = 26; j <= 51; i++, j++)
            encodeTable[j] = (char)('a' + i);
        for (int i = 0, j = 52; j <= 61; i++, j++)
            encodeTable[j] = (char)('0' + i);
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static boolean isPadding(char c) {
        return c == '=';
    }

    public static boolean isValidChar(char c) {
        // The c < 128 test keeps the table lookup in range for any char.
        return c < 128 && decodeTable[c] != -1;
    }

    public static String encode(byte[] pArray) {
        if (pArray == null) {
            return null;
        }
        int bit = 8;
        int b = 24;
        // temp is the input length in bits; e.g. 5 bytes give 40 bits, so one full 24-bit group,
        // num 16 and a length of 8 characters.
        int temp = bit*pArray.length;
        if(temp==0)
            return "";
        int num = temp%b;
        int length = temp/b*4;
        if(num!=0)
            length = temp/b*4+4;
        char[] pChars = new char[length];
        int n = 0;
        int m = 0;
        for(int i=0; i<temp/b; i++){
            byte b0 = pArray[m++];
            byte b1 = pArray[m++];
            byte b2 = pArray[m++];

            byte b3 = (byte) (b1 & 0x0f);
            byte b4 = (byte) (b0 & 0x03);
            // Java's >> copies the sign bit of a negative byte, so XOR clears the copied high
            // bits; e.g. b0 = -1 (0xFF) shifts to -1 and becomes 0x3F, index 63.
            byte b5 = (byte) ((b0 & 0x80)==0 ? (b0>>2) : ((b0>>2)^0xc0));
            byte b6 = (byte) ((b1 & 0x80)==0 ? (b1>>4) : ((b1>>4)^0xf0));
            byte b7 = (byte) ((b2 & 0x80)==0 ? (b2>>6) : ((b2>>6)^0xfc));

            int char1 = b5 ;
            pChars[n++] = encodeTable[char1];
            // char2 joins b0's low 2 bits with b1's high 4 bits; char3 joins b1's low 4 bits with
            // b2's high 2 bits.
            int char2 = b6 | b4 << 4;
            pChars[n++] = encodeTable[char2];
            int char3 = b3 << 2 | b7;
            pChars[n++] = encodeTable[char3];
            pChars[n++] = encodeTable[b2 & 0x3f];
        }
        // num 16 means two leftover bytes: their 16 bits fill three characters, the third holding
        // b1's low 4 bits shifted left 2, and one '=' ends the group.
        if(num==16){
            byte b0 = pArray[m++];
            byte b1 = pArray[m++];

            byte b3 = (byte) (b1 & 0x0f);//第二个byte后四位
            byte b4 = (byte) (b0 & 0x03);//第一个byte后两位

            byte b5 = (byte) ((b0 & 0x80)==0 ? (b0>>2) : ((b0>>2)^0xc0));
            byte b6 = (byte) ((b1 & 0x80)==0 ? (b1>>4) : ((b1>>4)^0xf0));

            int char1 = b5 ;
            pChars[n++] = encodeTable[char1];
            int char2 = b6 | b4 << 4;
            pChars[n++] = encodeTable[char2];
            pChars[n++] = encodeTable[b3 << 2];
            pChars[n++] = '=';
        }
        // One leftover byte gives two characters, the second holding its low 2 bits at the top of
        // a 6-bit value, then two '='.
        if(num==8){
            byte b0 = pArray[m++];
            byte b4 = (byte) (b0 & 0x03);
            byte b5 = (byte) ((b0 & 0x80)==0 ? (b0>>2) : ((b0>>2)^0xc0));
            pChars[n++] = encodeTable[b5];
            pChars[n++] = encodeTable[b4 << 4];
            pChars[n++] = '=';
            pChars[n++] = '=';
        }
        return new String(pChars);
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }
        char[] pArray = s.toCharArray();
        if(pArray==null)
            return new byte[0];
        int temp,i;
        // Whitespace is squeezed out in place; afterwards temp is the count of kept characters at
        // the front of pArray.
        for(temp=0,i=0;i<pArray.length;i++){
            if(pArray[i]==' '||pArray[i]=='\r'
                    ||pArray[i]=='\n'||pArray[i]=='\t')
                continue;
            else {
                pArray[temp] = pArray[i];
                temp++;
            }
        }
        // e.g. a 3-character input returns null here, and an empty or all-whitespace string
        // reaches the next check with length 0 and returns an empty array.
        if ( temp%4 != 0 )
            return null;
        int length = temp/4;
        if(length==0){
            byte[] all = {};
            return all;
        }
        // Sized for full groups; padded endings copy the result into a shorter array below.
        byte[] res = new byte[length*3];
        int m = 0;
        int n = 0;
        // Every group but the last must be four alphabet characters, since '=' maps to -1 and
        // fails isValidChar.
        for(i=0;i<length-1;i++){

            char c0 = pArray[m++];
            if(!isValidChar(c0))
                return null;
            char c1 = pArray[m++];
            if(!isValidChar(c1))
                return null;
            char c2 = pArray[m++];
            if(!isValidChar(c2))
                return null;
            char c3 = pArray[m++];
            if(!isValidChar(c3))
                return null;

            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];

            res[n++] = (byte)(b0 << 2 | b1 >> 4);
            // b2 >> 2 & 0x0f keeps b2's high 4 bits; decoded values are 0 to 63, so no sign bits
            // appear, and the byte cast drops bits above 8.
            res[n++] = (byte)( b2 >> 2 & 0x0f | b1 << 4);
            res[n++] = (byte)(b3 | b2 << 6);
        }
        // the last group may end with one or two padding characters
        char c4 = pArray[m++];
        if(c4 == '=')
            return null;
        if(!isValidChar(c4))
            return null;
        byte b4 = decodeTable[c4];

        char c5 = pArray[m++];
        if(c5 == '=')
            return null;
        if(!isValidChar(c5))
            return null;
        byte b5 = decodeTable[c5];

        char c6 = pArray[m++];
        char c7 = pArray[m];

        byte b8 = 0;
        if(isValidChar(c6) && isValidChar(c7)){
            byte b6 = decodeTable[c6];
            byte b7 = decodeTable[c7];
            res[n++] = (byte)(b4 << 2 | b5 >> 4);
            res[n++] = (byte)(b6 >> 2 & 0x0f | b5 << 4);
            res[n] = (byte)(b7 | b6 << 6);
            return res;
        }else if(isPadding(c6) && isPadding(c7)){
            // With two '=' the second character carries only 2 data bits, so its low 4 bits must
            // be zero; e.g. 'QQ==' gives b4 = b5 = 16 and one byte, 16 << 2 | 16 >> 4 = 65.
            if(( b5 & 0x0f)!=0)
                return null;
            byte[] resTemp = new byte[(length-1)*3 + 1];
            System.arraycopy(res, 0,resTemp, 0,(length-1)*3);
            resTemp[n] = (byte)(b4 << 2 | b5 >> 4);
            return resTemp;
        } else if(isValidChar(c6) && isPadding(c7)) {
            b8 = decodeTable[c6];
            // With one '=' the third character carries only 4 data bits, so its low 2 bits must be
            // zero.
            if((b8 & 0x03)!=0)
                return null;
            byte[] resTemp = new byte[(length-1)*3 + 2];
            System.arraycopy(res, 0,resTemp, 0,(length-1)*3);
            resTemp[n] = (byte)(b4 << 2 | b5 >> 4);
            resTemp[n+1] = (byte)(b8 >> 2 & 0x0f | b5 << 4);
            return resTemp;
        }
        // Any other ending, such as an alphabet character after '=', is rejected.
        return null;
    }
}
