/*
 * Resolves names to public fields of one class by reflection and reads them as static values. The
 * reader, stream and entry lookups each build on the one before, and every failure surfaces as the
 * checked InvokeException.
 */
package app.reflect;

public class FieldLookup extends Registry {
    public final Class<?> type;

    public FieldLookup(String className) throws ClassNotFoundException {
        this(Class.forName(className));
    }

    public FieldLookup(Class<?> type) {
        this.type = type;
    }

    @Override
    public FieldRef openReader(String name) throws InvokeException {
        try {
            // getField finds only public fields, including inherited ones, and a missing name
            // becomes an InvokeException.
            return new FieldRef(type.getField(name));
        } catch (NoSuchFieldException e) {
            throw new InvokeException(e);
        }
    }

    @Override
    public FieldValue openStream(String name) throws InvokeException {
        try {
            // Passing null reads a static field. An instance field throws NullPointerException,
            // which is wrapped in the same way as an access failure.
            return new FieldValue(openReader(name).field.get(null));
        } catch (IllegalAccessException | NullPointerException e) {
            throw new InvokeException(e);
        }
    }

    @Override
    public EntryRecord findEntry(String name) throws InvokeException {
        // Reads the field again on every call, so each lookup sees the field's current value.
        return new EntryRecord(name, openStream(name).value);
    }

    @Override
    public String getName() {
        return type.getName();
    }

    @Override
    public VersionHandler createHandler(String version) {
        return new VersionHandler(version);
    }
}
