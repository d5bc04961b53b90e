/*
 * Both methods return the given string unchanged and ignore the offset, length and key.
 */
package app.reflect;

public class Format2 {
    public static String format(String s, int offset, int length, int key) {
        return s;
    }

    public static String decode(String s, int offset, int length, int key) {
        return s;
    }
}
