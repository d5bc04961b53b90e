/*
 * Forwards one DRM session event to the listener reached through owner.parent, for a window and
 * media period fixed at construction. The Pair must hold an Integer first and a MediaPeriodId
 * second, because run() casts and unboxes both.
 */
package app.player.internal;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * DrmSessionTask 类实现了 Runnable 接口，用于向 DRM 事件监听器分发 DRM 会话相关的事件。
 * 它根据不同的任务类型（由 kind 指定）分发相应的事件，
 * 包括 DRM 密钥已加载、密钥已恢复、DRM 会话已释放以及 DRM 密钥已移除。
 */
public final class DrmSessionTask implements Runnable {
    /**
     * 0 means keys removed, 1 keys restored and 2 session released; any other value sends keys
     * loaded.
     */
    public final int kind;

    /**
     * The Integer is unboxed with intValue(), so a null first element throws; the period id is
     * passed on unchecked.
     */
    public final Pair windowAndPeriod;

    public final DrmSessionEvents owner;

    public DrmSessionTask(DrmSessionEvents owner, Pair windowAndPeriod, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.windowAndPeriod = windowAndPeriod;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // 分发 DRM 密钥移除事件
                DrmSessionEventListener listener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                // 调用 DRM 事件监听器的 onDrmKeysRemoved 方法
                listener.onDrmKeysRemoved(num.intValue(), mediaPeriodId);
                break;
            }
            case 1: {
                // 分发 DRM 密钥恢复事件
                DrmSessionEventListener listener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                // 调用 DRM 事件监听器的 onDrmKeysRestored 方法
                listener.onDrmKeysRestored(num.intValue(), mediaPeriodId);
                break;
            }
            case 2: {
                // 分发 DRM 会话释放事件
                DrmSessionEventListener listener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                // 调用 DRM 事件监听器的 onDrmSessionReleased 方法
                listener.onDrmSessionReleased(num.intValue(), mediaPeriodId);
                break;
            }
            default: {
                // 分发 DRM 密钥加载事件
                DrmSessionEventListener listener = this.owner.parent.eventListener;
                Integer num = (Integer) this.windowAndPeriod.first;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.windowAndPeriod.second;
                // 调用 DRM 事件监听器的 onDrmKeysLoaded 方法
                listener.onDrmKeysLoaded(num.intValue(), mediaPeriodId);
                break;
            }
        }
    }
}
