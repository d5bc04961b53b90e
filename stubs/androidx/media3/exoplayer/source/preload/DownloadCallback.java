// Stand-in for media3's PreCacheHelper.DownloadCallback (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.source.preload;

public final class DownloadCallback {
    public final PreCacheHelper preCacheHelper;
    public Boolean c;

    public DownloadCallback(PreCacheHelper preCacheHelper) {
        this.preCacheHelper = preCacheHelper;
    }

    public void a(boolean removeCachedContent) {
        c = removeCachedContent;
    }
}
