// Stand-in for media3's PreCacheHelper.DownloadCallback (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.source.preload;

public final class i_2 {
    public final PreCacheHelper k;
    public Boolean c;

    public i_2(PreCacheHelper k) {
        this.k = k;
    }

    public void a(boolean removeCachedContent) {
        c = removeCachedContent;
    }
}
