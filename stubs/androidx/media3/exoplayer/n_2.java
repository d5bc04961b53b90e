// Stand-in for media3's MediaPeriodQueue (package-private in the library): renamed class, members from callers.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public final class n_2 {
    public final AnalyticsCollector c;

    public n_2(AnalyticsCollector c) {
        this.c = c;
    }
}
