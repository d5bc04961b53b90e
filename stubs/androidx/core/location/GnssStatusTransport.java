// Renamed androidx.core class (LocationManagerCompat's GNSS status transport): new class, members from callers.
package androidx.core.location;

import java.util.concurrent.Executor;

public final class GnssStatusTransport {
    public final GnssStatusCompat.Callback callback;
    public volatile Executor executor;

    public GnssStatusTransport(GnssStatusCompat.Callback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
