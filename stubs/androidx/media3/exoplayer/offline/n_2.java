// Stand-in for media3's offline package: renamed class whose one member the files call; it counts its calls.
package androidx.media3.exoplayer.offline;

public final class n_2 {
    public int b;

    public void a() {
        b++;
    }
}
