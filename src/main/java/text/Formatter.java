/*
 * Returns s followed by the builder's current text, and leaves the builder unchanged.
 */
package text;

public class Formatter {
    public static String format(String s, int offset, int length, int key, StringBuilder sb) {
        return s + sb;
    }
}
