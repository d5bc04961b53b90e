// Stand-in for media3's SsMediaSource: the files reach its private startLoadingManifest (b) and a hidden static (B).
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public static int B;
    public int manifestLoads;

    public void b() { manifestLoads++; }
}
