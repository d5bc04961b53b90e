// Stand-in for media3's PreCacheHelper: the files reach its private media item and current download callback.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

public final class PreCacheHelper {
    public final MediaItem mediaItem;
    public DownloadCallback downloadCallback;

    public PreCacheHelper(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public interface Listener {
        void onPrepared(MediaItem originalMediaItem, MediaItem updatedMediaItem);

        void onPreCacheProgress(MediaItem mediaItem, long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
