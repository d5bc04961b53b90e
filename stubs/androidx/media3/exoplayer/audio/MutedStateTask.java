// Renamed class that the files put in media3's package (no such class in media3): posted by
// app.player.internal.PlaybackStateNotifier when the stay-awake (muted) flag changes while active.
package androidx.media3.exoplayer.audio;

import app.player.internal.PlaybackStateNotifier;
import device.ListenerProxy;

public final class MutedStateTask implements Runnable {
    public final boolean value;
    public final int kind;
    public final Object target;

    public MutedStateTask(boolean value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ListenerProxy proxy = (ListenerProxy) ((PlaybackStateNotifier) target).listener;
        if (kind == 5) {
            proxy.updateState(true, value);
        } else {
            proxy.refreshState(true, value);
        }
    }
}
