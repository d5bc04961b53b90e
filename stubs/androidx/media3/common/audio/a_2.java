// Renamed class that the files put in media3's package (no such class in media3): kind 3 is the
// background setup of app.player.internal.StreamVolumeController.
package androidx.media3.common.audio;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.player.internal.StreamVolumeController;

public final class a_2 implements Runnable {
    public final Object target;
    public final int value;

    public a_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        StreamVolumeController controller = (StreamVolumeController) target;
        controller.audioManager = (AudioManager) controller.context.getSystemService(Context.AUDIO_SERVICE);
        controller.streamType = value;
        controller.receiver = new androidx.media3.exoplayer.audio.d_2(controller, 3);
        controller.context.registerReceiver(controller.receiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        controller.handler.setStateInBackground(controller.getVolumeInfo(value));
    }
}
