// Stand-in for androidx.window's internal WindowBackend, reached through WindowInfoTrackerImpl's private field.
package androidx.window.layout;

import androidx.core.util.Consumer;

public interface WindowBackend {
    void unregisterLayoutChangeCallback(Consumer<? super WindowLayoutInfo> callback);
}
