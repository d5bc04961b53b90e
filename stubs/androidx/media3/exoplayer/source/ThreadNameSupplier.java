// Renamed media3-exoplayer class: a supplier of a thread name; new class, members from CallableTask.
package androidx.media3.exoplayer.source;

public final class ThreadNameSupplier {
    public final String name;

    public ThreadNameSupplier(String name) {
        this.name = name;
    }

    public Object get() {
        return name;
    }
}
