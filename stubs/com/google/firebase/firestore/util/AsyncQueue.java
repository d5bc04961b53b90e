// Stand-in for Firestore's AsyncQueue (Firestore is not served); it keeps the delayed tasks it is given.
package com.google.firebase.firestore.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public class AsyncQueue {
    public final List<DelayedTask> delayed = new ArrayList<>();
    private final Thread thread = Thread.currentThread();

    public Executor getExecutor() {
        // Runs tasks at once on the caller's thread, where Firestore's queue runs them on its own
        // worker thread.
        return Runnable::run;
    }

    public void verifyIsCurrentThread() {
        // The queue's thread here is whichever thread constructed it, not a dedicated worker.
        if (Thread.currentThread() != thread) throw new IllegalStateException("Not on the queue's thread");
    }

    /**
     * The task is only recorded and never runs, unlike Firestore, which runs it after delayMs.
     */
    public DelayedTask enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        DelayedTask delayedTask = new DelayedTask(timerId, delayMs, task);
        delayed.add(delayedTask);
        return delayedTask;
    }

    public enum TimerId {
        INDEX_BACKFILL,
        GARBAGE_COLLECTION
    }

    public static final class DelayedTask {
        public final TimerId timerId;
        public final long delayMs;
        public final Runnable task;
        public final AsyncQueue queue;
        public ScheduledFuture<?> scheduledFuture;

        DelayedTask(TimerId timerId, long delayMs, Runnable task) {
            this.timerId = timerId;
            this.delayMs = delayMs;
            this.task = task;
            this.queue = null;
        }

        public DelayedTask(AsyncQueue queue, Runnable task, ScheduledFuture<?> scheduledFuture) {
            this.timerId = null;
            this.delayMs = 0;
            this.task = task;
            this.queue = queue;
            this.scheduledFuture = scheduledFuture;
        }

        public void markDone() {
            scheduledFuture = null;
        }
    }
}
