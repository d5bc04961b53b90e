// Stand-in for a renamed media3 class: the merged BroadcastReceiver; kind 7 is NetworkTypeObserver's connectivity receiver,
// kind 3 refreshes app.player.internal.StreamVolumeController's volume state.
package androidx.media3.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.media3.common.util.NetworkTypeObserver;
import app.player.internal.StreamVolumeController;
import app.tasks2.TaskRunnable;

public final class d_2 extends BroadcastReceiver {
    public final Object b;
    public final int kind;

    public d_2(Object owner, int kind) {
        b = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 3) {
            StreamVolumeController controller = (StreamVolumeController) b;
            controller.handler.runInBackground(
                    () -> controller.handler.setStateInBackground(controller.getVolumeInfo(controller.streamType)));
        } else if (kind == 7) {
            ((NetworkTypeObserver) b).a.execute(new TaskRunnable(28, this, context));
        }
    }
}
