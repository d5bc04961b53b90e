/*
 * Unchecked exception that carries a numeric code along with its message and an optional cause.
 */
package app.reflect;

public class ConfigException extends RuntimeException {
    public final int code;

    public ConfigException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public ConfigException(int code, String message) {
        this(null, code, message);
    }
}
