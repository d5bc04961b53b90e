/*
 * Holds one value read from a field, set once when the object is built.
 */
package app.reflect;

public class FieldValue {
    public final Object value;

    public FieldValue(Object value) {
        this.value = value;
    }
}
