/*
 * Forwards one media data event to the media source listener reached through owner.parent. kind 0
 * reports upstream data as discarded and any other value reports a downstream format change, both
 * for the window and period stored in the Pair.
 */
package app.player.internal;

import android.util.Pair;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaSourceEventTask implements Runnable {
    /**
     * 0 sends onUpstreamDiscarded; every other value sends onDownstreamFormatChanged.
     */
    public final int kind;
    public final DrmSessionEvents owner;
    public final Pair windowAndPeriod;
    public final MediaLoadData mediaLoadData;

    public MediaSourceEventTask(DrmSessionEvents owner, Pair windowAndPeriod, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.windowAndPeriod = windowAndPeriod;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MediaSourceEventListener mediaSourceEventListener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                // Only the upstream-discarded path requires a period id: a null second element
                // throws here, while the other path passes null through.
                MediaSource.MediaPeriodId mediaPeriodId =
                        Assertions.checkNotNull((MediaSource.MediaPeriodId) this.windowAndPeriod.second);
                mediaSourceEventListener.onUpstreamDiscarded(num.intValue(), mediaPeriodId, this.mediaLoadData);
                return;
            }
            default: {
                MediaSourceEventListener mediaSourceEventListener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                // The first element of the Pair is unboxed, so a null window index throws before
                // the listener is called.
                mediaSourceEventListener.onDownstreamFormatChanged(num.intValue(), mediaPeriodId, this.mediaLoadData);
                return;
            }
        }
    }
}
