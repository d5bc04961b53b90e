package app.reflect;

/** Hidden strings: gives back its first argument unchanged; it decodes nothing. */
public final class StringDecoder {
    public static String decode(String text, int offset, int length, int key) {
        return text;
    }
}
