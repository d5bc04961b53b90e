// Stand-in for a renamed media3 class (AdsMediaSource's component listener), named by the files.
package androidx.media3.exoplayer.source.ads;

public final class b {
    public boolean b;
    public final AdsMediaSource c;

    public b(AdsMediaSource source) { c = source; }
}
