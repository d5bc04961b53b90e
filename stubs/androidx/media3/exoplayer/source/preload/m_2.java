// Stand-in for media3's download task progress (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.source.preload;

public final class m_2 {
    public final long g;
    public final long h;
    public final float i;

    public m_2(long g, long h, float i) {
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
