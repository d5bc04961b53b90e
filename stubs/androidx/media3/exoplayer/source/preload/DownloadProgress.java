// Stand-in for media3's download task progress (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.source.preload;

public final class DownloadProgress {
    public final long contentLength;
    public final long bytesDownloaded;
    public final float percentDownloaded;

    public DownloadProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
        this.contentLength = contentLength;
        this.bytesDownloaded = bytesDownloaded;
        this.percentDownloaded = percentDownloaded;
    }
}
