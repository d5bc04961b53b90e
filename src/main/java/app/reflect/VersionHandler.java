/*
 * Holds one version string, fixed when the object is built.
 */
package app.reflect;

public class VersionHandler {
    public final String version;

    public VersionHandler(String version) {
        this.version = version;
    }
}
