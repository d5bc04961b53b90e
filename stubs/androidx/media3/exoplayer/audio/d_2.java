// Renamed class that the files put in media3's package (no such class in media3): a broadcast
// receiver for its target b; kind 3 refreshes a StreamVolumeController's volume state.
package androidx.media3.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.player.internal.StreamVolumeController;

public final class d_2 extends BroadcastReceiver {
    public final Object b;
    public final int kind;

    public d_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StreamVolumeController controller = (StreamVolumeController) b;
        controller.handler.runInBackground(
                () -> controller.handler.setStateInBackground(controller.getVolumeInfo(controller.streamType)));
    }
}
