// Stand-in for androidx.activity's FullyDrawnReporter: the files reach its private lock, flags,
// reporter count and report function.
package androidx.activity;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporter {
    public final Function0<Unit> reportFullyDrawn;
    public final Object lock = new Object();
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    /**
     * The executor is dropped in this stub; androidx.activity's reporter posts its report through
     * it.
     */
    public FullyDrawnReporter(Executor executor, Function0<Unit> reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public void fullyDrawnReported() {
        synchronized (lock) {
            reportedFullyDrawn = true;
        }
    }
}
