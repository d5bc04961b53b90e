// Stand-in for firebase-perf's TransportManager (an analytics service, not served): it keeps the events it is given.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    public final List<PerfMetric.Builder> logged = new ArrayList<>();
    public final List<ApplicationProcessState> states = new ArrayList<>();

    public void c(PerfMetric.Builder metric, ApplicationProcessState state) {
        logged.add(metric);
        states.add(state);
    }
}
