// Stand-in for androidx.activity's FullyDrawnReporter: the files reach its private lock, flags,
// reporter count and report function.
package androidx.activity;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporter {
    public final Function0<Unit> b;
    public final Object c = new Object();
    public int d;
    public boolean e;
    public boolean f;

    public FullyDrawnReporter(Executor executor, Function0<Unit> reportFullyDrawn) {
        b = reportFullyDrawn;
    }

    public void fullyDrawnReported() {
        synchronized (c) {
            f = true;
        }
    }
}
