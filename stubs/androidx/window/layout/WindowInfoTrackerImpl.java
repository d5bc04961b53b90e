// Stand-in for androidx.window's internal WindowInfoTrackerImpl: the files reach its private window backend.
package androidx.window.layout;

public class WindowInfoTrackerImpl {
    public final WindowBackend b;

    public WindowInfoTrackerImpl(WindowBackend b) {
        this.b = b;
    }
}
