// Renamed media3-exoplayer class: a supplier of a thread name; new class, members from CallableTask.
package androidx.media3.exoplayer.source;

public final class p_2 {
    public final String name;

    public p_2(String name) {
        this.name = name;
    }

    public Object get() {
        return name;
    }
}
