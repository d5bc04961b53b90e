/*
 * Holds one reflective Field, as FieldLookup.openReader returns it.
 */
package app.reflect;

import java.lang.reflect.Field;

public class FieldRef {
    public final Field field;

    public FieldRef(Field field) {
        this.field = field;
    }
}
