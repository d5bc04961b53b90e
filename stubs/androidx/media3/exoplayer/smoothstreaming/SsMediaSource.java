// Stand-in for media3's SsMediaSource: the files reach its private startLoadingManifest (b).
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public int manifestLoads;

    /**
     * Only counts calls; media3's startLoadingManifest starts a manifest load.
     */
    public void b() { manifestLoads++; }
}
