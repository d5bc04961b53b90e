/*
 * Forwards a finished load to the media source listener reached through owner.parent. kind 0
 * reports the load as canceled and any other value reports it as completed. Both paths pass the
 * stored load info and media data unchanged, with the window index unboxed from the Pair.
 */
package app.player.internal;

import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadTask implements Runnable {
    /**
     * 0 sends onLoadCanceled; every other value sends onLoadCompleted.
     */
    public final int kind;
    public final DrmSessionEvents owner;
    public final Pair windowAndPeriod;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public MediaLoadTask(DrmSessionEvents owner, Pair windowAndPeriod, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.windowAndPeriod = windowAndPeriod;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The listener is read at run time from owner.parent, not captured when the task
                // is built.
                MediaSourceEventListener mediaSourceEventListener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                mediaSourceEventListener.onLoadCanceled(num.intValue(), mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
                // The return keeps the canceled case from also reaching the completed callback.
                return;
            }
            default: {
                MediaSourceEventListener mediaSourceEventListener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                mediaSourceEventListener.onLoadCompleted(num.intValue(), mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
            }
        }
    }
}
