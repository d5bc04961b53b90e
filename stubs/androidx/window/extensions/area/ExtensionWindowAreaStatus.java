// Stand-in for androidx.window.extensions (not served by the registry).
package androidx.window.extensions.area;

public interface ExtensionWindowAreaStatus {
    int getWindowAreaStatus();
}
