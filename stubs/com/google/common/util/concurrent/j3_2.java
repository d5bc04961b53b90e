// Stand-in for Guava's JdkFutureAdapters.ListenableFutureAdapter (private): renamed class, members from callers.
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public final class j3_2 {
    public final ExecutionList b = new ExecutionList();
    public final Future<?> d;

    public j3_2(Future<?> d) {
        this.d = d;
    }
}
