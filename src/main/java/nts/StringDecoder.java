/*
 * decode hands back s as given, whatever offset, length and key are.
 */
package nts;

public class StringDecoder {
    public static String decode(String s, int offset, int length, int key) {
        return s;
    }
}
