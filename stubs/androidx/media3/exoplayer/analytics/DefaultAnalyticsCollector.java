// Stand-in for media3's DefaultAnalyticsCollector: the files reach its private event times.
package androidx.media3.exoplayer.analytics;

import android.util.SparseArray;

public final class DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> e = new SparseArray<>();
}
