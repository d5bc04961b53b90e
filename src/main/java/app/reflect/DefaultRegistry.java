/*
 * A FieldLookup over its own class, so names resolve to its public static fields.
 */
package app.reflect;

public class DefaultRegistry extends FieldLookup {
    public static String rules = " \t\r\n";

    public DefaultRegistry() {
        super(DefaultRegistry.class);
    }
}
