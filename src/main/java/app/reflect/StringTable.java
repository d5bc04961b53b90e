/*
 * get returns the given string unchanged, and the offset, length and key have no effect.
 */
package app.reflect;

public class StringTable {
    public static String get(String s, int offset, int length, int key) {
        return s;
    }
}
