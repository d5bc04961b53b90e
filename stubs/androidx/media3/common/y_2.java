// Stands in for media3's renamed class y_2 (not in the published library): app.log.StringHelpers uses it as the Executor that runs a listener for a SimpleBasePlayer.
package androidx.media3.common;

import android.os.Handler;
import java.util.concurrent.Executor;

public class y_2 implements Executor {
    public final SimpleBasePlayer player;
    public final int kind;

    public y_2(SimpleBasePlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        new Handler(player.getApplicationLooper()).post(command);
    }
}
