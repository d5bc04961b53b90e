// Stand-in for firebase-perf's PerfMetric (not served).
package com.google.firebase.perf.v1;

public final class PerfMetric {
    public static final class Builder {
    }
}
