// Renamed media3-common class: an Executor built from a SimpleBasePlayer; new class, it posts to the
// player's application looper.
package androidx.media3.common;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ApplicationLooperExecutor implements Executor {
    public final SimpleBasePlayer player;

    public ApplicationLooperExecutor(SimpleBasePlayer player, int kind) {
        this.player = player;
    }

    @Override
    public void execute(Runnable command) {
        new Handler(player.getApplicationLooper()).post(command);
    }
}
