/*
 * Provides string helpers for hex parsing, case-insensitive matching, checking characters against
 * an allowed set, and stripping trailing characters.
 */
package app.reflect;

public class Asn1Strings {
    public static long parseHexLong(String s) {
        return Long.parseLong(s, 16);
    }

    public static boolean matches(String name, String s) {
        return name.equalsIgnoreCase(s);
    }

    public static boolean isValid(String s, String allowed) {
        // An empty string passes, because no character is checked.
        for (char ch : s.toCharArray()) if (allowed.indexOf(ch) < 0) return false;
        return true;
    }

    public static String strip(String s, char[] trailing) {
        int end = s.length();
        while (end > 0 && new String(trailing).indexOf(s.charAt(end - 1)) >= 0) end--;
        return s.substring(0, end);
    }
}
