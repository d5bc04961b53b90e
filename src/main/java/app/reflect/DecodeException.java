/*
 * Unchecked exception with a numeric code, plus helpers that read a message or a code from any
 * exception.
 */
package app.reflect;

public class DecodeException extends RuntimeException {
    public final int code;

    public DecodeException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public static String messageOf(Exception e) {
        // Falls back to toString when the message is null, so the result always has text.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    public static int codeOf(Exception e) {
        if (e instanceof DecodeException d) return d.code;
        // ConfigException codes are reported as well, and any other exception gives 0.
        return e instanceof ConfigException c ? c.code : 0;
    }
}
