/*
 * Appends a then b to the given builder and returns all of its text, including anything already in
 * it.
 */
package text;

public class Appender {
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
