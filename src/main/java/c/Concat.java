/*
 * Appends s and the exception's text to the caller's builder, then returns the builder's full
 * contents.
 */
package c;

public class Concat {
    public static String build(StringBuilder sb, String s, Exception e) {
        return sb.append(s).append(e).toString();
    }
}
