/*
 * Helpers that append to the caller's StringBuilder and return its full text; appendPrefixed also
 * copies that text into out.
 */
package util;

public class TextUtils {
    /**
     * The exception goes in through its toString, so its class name and message appear in the
     * text.
     */
    public static String appendMessage(StringBuilder sb, String s, Exception e) {
        return sb.append(s).append(e).toString();
    }

    public static String appendPrefixed(StringBuilder sb, String prefix, String separator, StringBuffer out) {
        String s = sb.append(prefix).append(separator).toString();
        out.append(s);
        return s;
    }
}
