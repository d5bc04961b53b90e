// Stand-in for media3's AsynchronousMediaCodecCallback (package-private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.mediacodec;

import java.util.ArrayDeque;

public final class g_2 {
    public final Object a = new Object();
    public final ArrayDeque<Integer> b = new ArrayDeque<>();
    public long l;
    public boolean m;
    public IllegalStateException n;

    public void a() {
        b.clear();
    }
}
