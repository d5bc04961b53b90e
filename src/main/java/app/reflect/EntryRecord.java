/*
 * Immutable pair of a name and the value found under that name.
 */
package app.reflect;

public class EntryRecord {
    public final String name;
    public final Object value;

    public EntryRecord(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
