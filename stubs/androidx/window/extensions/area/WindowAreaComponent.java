// Stand-in for androidx.window.extensions (not served by the registry).
package androidx.window.extensions.area;

import androidx.window.extensions.core.util.function.Consumer;

public interface WindowAreaComponent {
    void addRearDisplayStatusListener(Consumer<Integer> consumer);

    void removeRearDisplayStatusListener(Consumer<Integer> consumer);

    void addRearDisplayPresentationStatusListener(Consumer<ExtensionWindowAreaStatus> consumer);

    void removeRearDisplayPresentationStatusListener(Consumer<ExtensionWindowAreaStatus> consumer);
}
