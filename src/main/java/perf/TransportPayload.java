/*
 * Pairs a PerfMetric builder with the app process state; both are set once and read directly.
 */
package perf;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

public final class TransportPayload {
    public final PerfMetric.Builder first;
    public final ApplicationProcessState second;

    public TransportPayload(PerfMetric.Builder first, ApplicationProcessState second) {
        this.first = first;
        this.second = second;
    }
}
