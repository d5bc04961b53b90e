// Stand-in for Guava's service inside AbstractExecutionThreadService (renamed): new class, members from callers, which
// call AbstractService's protected notify methods; the state uses Guava's Service.State.
package com.google.common.util.concurrent;

public final class d_2 {
    public final Object q;
    public Service.State state = Service.State.STARTING;
    public Throwable failure;

    public d_2(Object q) {
        this.q = q;
    }

    public void notifyStarted() {
        state = Service.State.RUNNING;
    }

    public void notifyStopped() {
        state = Service.State.TERMINATED;
    }

    public void notifyFailed(Throwable cause) {
        state = Service.State.FAILED;
        failure = cause;
    }

    public boolean isRunning() {
        return state == Service.State.RUNNING;
    }
}
