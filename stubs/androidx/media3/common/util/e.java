// Stand-in for a renamed media3 class (NetworkTypeObserver's listener holder), named by the files.
package androidx.media3.common.util;

import java.lang.ref.WeakReference;

public final class e {
    public final WeakReference<NetworkTypeObserver.Listener> a;
    public final NetworkTypeObserver c;

    public e(NetworkTypeObserver.Listener listener, NetworkTypeObserver observer) {
        a = new WeakReference<>(listener);
        c = observer;
    }
}
