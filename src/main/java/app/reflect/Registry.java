package app.reflect;

import c.Concat;

/**
 * Entry point for extension entry lookup by name.
 * <p>
 * To use a custom registry implementation, use {@link Registry#setInstance(Object)}. It accepts either {@link Registry}
 * objects or {@link String} objects from which a {@link FieldLookup} is created.
 */
public abstract class Registry {

    /**
     * Registry instance in use.
     */
    public static Registry instance = new DefaultRegistry();

    /**
     * Sets the registry instance.
     * <p>
     * If the provided object is an instance of {@link Registry}, it replaces the current instance. If it is a non-empty
     * {@link String} that is not accepted by the default registry's rules, a {@link FieldLookup} is created from it; any
     * other {@link String} restores the default registry. Other objects are ignored.
     */
    public static void setInstance(final Object registry) {
        if (registry instanceof Registry) {
            instance = (Registry) registry;
        } else if (registry instanceof String && (((String) registry).length() != 0)
                && !Asn1Strings.isValid((String) registry, DefaultRegistry.rules)) {
            try {
                instance = new FieldLookup((String) registry);
            } catch (final Exception e) {
                throw new ConfigException(e, 202,
                        Concat.build(new StringBuilder(), StringDecoder.decode("", 1720, 39, 24), e));
            }
        } else if (registry instanceof String) {
            instance = new DefaultRegistry();
        }
    }

    /**
     * Finds and opens a text field reader on the given name.
     * 
     * @param name
     *            Field name to look up.
     * @return The field reader, if found.
     * @throws InvokeException
     *             If an error occurs while opening the field reader.
     */
    public abstract FieldRef openReader(String name) throws InvokeException;

    /**
     * Finds and opens a byte stream on the given name.
     * 
     * @param name
     *            Field name to look up.
     * @return The field stream, if found.
     * @throws InvokeException
     *             If an error occurs while opening the field stream.
     */
    public abstract FieldValue openStream(String name) throws InvokeException;

    /**
     * Finds an entry in the registry.
     * 
     * @param handleName
     *            The name by which the registry is capable of finding the entry.
     * @return A registry entry, if found.
     * @throws InvokeException
     *             If an error occurs finding or opening the entry.
     */
    public abstract EntryRecord findEntry(String handleName) throws InvokeException;

    /**
     * Gets an implementation-specific name of this registry.
     * 
     * @return The registry name.
     */
    public abstract String getName();

    /**
     * Creates the version handler for the specified version.
     * 
     * @param version
     *            Schema version to look up.
     * @return A {@link VersionHandler}.
     */
    public abstract VersionHandler createHandler(String version);

}
