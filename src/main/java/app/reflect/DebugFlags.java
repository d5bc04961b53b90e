/*
 * Global mutable settings: a debug flag and an eight-byte default properties array.
 */
package app.reflect;

public class DebugFlags {
    public static boolean debug;
    public static byte[] defaultProps = new byte[8];
}
