/*
 * Appends the flag as "true" or "false", then s, and returns the builder's whole text.
 */
package util;

public class TextUtil {
    public static String build(StringBuilder sb, String s, boolean flag) {
        return sb.append(flag).append(s).toString();
    }
}
