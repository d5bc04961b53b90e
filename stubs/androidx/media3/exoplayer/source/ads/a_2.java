// Stand-in for a renamed media3 class (AdsMediaSource's ad prepare listener), named by the files.
package androidx.media3.exoplayer.source.ads;

public final class a_2 {
    public final AdsMediaSource b;

    public a_2(AdsMediaSource source) { b = source; }
}
