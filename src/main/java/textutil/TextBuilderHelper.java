/*
 * Thin wrappers over string concatenation, StringBuilder and debug logging. Java concatenation
 * turns a null argument into the text null.
 */
package textutil;

import android.util.Log;

/**
 * Small string-building helpers shared by the XML writers and the app.
 */
public class TextBuilderHelper {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String enclose(String open, String body, String close) {
        return open + body + close;
    }

    public static StringBuilder wrap(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /**
     * Both append helpers change the builder passed in and return all of its contents. Example:
     * with sb holding x, appendText(sb, "y", ";") returns x y ; joined as xy; and sb keeps that
     * text.
     */
    public static String appendTo(String text, StringBuilder sb, String tail) {
        return sb.append(text).append(tail).toString();
    }

    public static String appendText(StringBuilder sb, String text, String tail) {
        return sb.append(text).append(tail).toString();
    }

    public static String appendNumber(StringBuilder sb, int n, String tail) {
        return sb.append(n).append(tail).toString();
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
