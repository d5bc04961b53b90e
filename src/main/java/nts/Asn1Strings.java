/*
 * Splits on the separator taken literally and keeps trailing empty pieces, so "a,," split on ","
 * gives three pieces.
 */
package nts;

import java.util.regex.Pattern;

public class Asn1Strings {
    public static String[] split(String s, String separator) {
        return s.split(Pattern.quote(separator), -1);
    }
}
