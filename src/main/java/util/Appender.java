/*
 * Both methods append a then b to the given builder and return all of its text, so they give the
 * same result.
 */
package util;

public class Appender {
    public static String append(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
