// Renamed androidx.core class (LocationManagerCompat's GNSS status transport): new class, members from callers.
package androidx.core.location;

import java.util.concurrent.Executor;

public final class c_2 {
    public final GnssStatusCompat.Callback a;
    public volatile Executor b;

    public c_2(GnssStatusCompat.Callback a, Executor b) {
        this.a = a;
        this.b = b;
    }
}
