/*
 * decode returns the given string unchanged, whatever the offset, length and key.
 */
package app.reflect;

public class EncodedStrings {
    public static String decode(String s, int offset, int length, int key) {
        return s;
    }
}
