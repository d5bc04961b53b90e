// Stand-in for media3's NetworkTypeObserver: the files reach its private executor (a) and updateNetworkType (a(int)).
package androidx.media3.common.util;

import java.util.concurrent.Executor;

public final class NetworkTypeObserver {
    public final Executor a;
    private int networkType;

    public NetworkTypeObserver(Executor backgroundExecutor) { a = backgroundExecutor; }

    public int getNetworkType() { return networkType; }

    /**
     * Only stores the type here; media3's updateNetworkType also ignores an unchanged type and
     * notifies its registered listeners.
     */
    public void a(int type) { networkType = type; }

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
