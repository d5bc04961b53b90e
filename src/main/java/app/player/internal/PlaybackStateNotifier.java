/*
 * Tracks an active flag and a muted flag and sends their changes to a ListenerProxy on the
 * handler's looper. Setters change a flag only when its value differs, then post a task that
 * carries a snapshot of both flags. Mute changes are posted only while active. When the notifier
 * later becomes active, setActive posts the current muted value along with it.
 */
package app.player.internal;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

import device.ListenerProxy;

public final class PlaybackStateNotifier {

    public final Object listener;
    public final HandlerWrapper handler;

    /**
     * Read and written by the setters without locking, so they are expected to be called from one
     * thread.
     */
    public boolean active;

    public boolean muted;

    public final int type;

    /**
     * The proxy is built with 19 when type is 1 and with 18 for any other type; the handler runs
     * posted tasks on the given looper.
     */
    public PlaybackStateNotifier(Context context, Looper looper, Clock clock, int type) {
        this.type = type;
        switch (this.type) {
            case 1:
                listener = new ListenerProxy(context.getApplicationContext(), 19);
                handler = clock.createHandler(looper, null);
                break;

            default:
                listener = new ListenerProxy(context.getApplicationContext(), 18);
                handler = clock.createHandler(looper, null);
        }
    }

    public final void setActive(boolean active) {
        switch (this.type) {
            case 0:
                // Posts only on a real change, so repeating the same value posts nothing; the task
                // receives the muted value as it is at this moment.
                if (this.active != active) {
                    this.active = active;
                    boolean muted = this.muted;
                    handler.post(new StateNotifyTask(this, active, muted, 0));
                }
                break;
            default:
                if (this.active != active) {
                    this.active = active;
                    boolean muted = this.muted;
                    handler.post(new StateNotifyTask(this, active, muted, 1));
                }
        }


    }

    public final void setMuted(boolean muted) {
        // muted is updated even while inactive, but that change is not posted until
        // setActive(true) sends it along with the active flag.
        if (this.muted != muted) {
            this.muted = muted;
            if (this.active) {

                switch (this.type) {
                    case 0:
                        // Type 0 posts the task with code 5, and any other type posts it with code
                        // 6.
                        handler.post(new androidx.media3.exoplayer.audio.MutedStateTask(muted, 5, this));
                        break;
                    default:
                        handler.post(new androidx.media3.exoplayer.audio.MutedStateTask(muted, 6, this));
                }

            }
        }
    }
}
