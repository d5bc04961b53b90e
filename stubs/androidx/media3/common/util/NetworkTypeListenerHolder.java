// Stand-in for a renamed media3 class (NetworkTypeObserver's listener holder), named by the files.
package androidx.media3.common.util;

import java.lang.ref.WeakReference;

public final class NetworkTypeListenerHolder {
    public final WeakReference<NetworkTypeObserver.Listener> listener;
    public final NetworkTypeObserver networkTypeObserver;

    public NetworkTypeListenerHolder(NetworkTypeObserver.Listener listener, NetworkTypeObserver observer) {
        this.listener = new WeakReference<>(listener);
        networkTypeObserver = observer;
    }
}
