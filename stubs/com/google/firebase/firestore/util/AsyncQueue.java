// Stand-in for Firestore's AsyncQueue (Firestore is not served); it keeps the delayed tasks it is given.
package com.google.firebase.firestore.util;

import java.util.ArrayList;
import java.util.List;

public class AsyncQueue {
    public final List<DelayedTask> delayed = new ArrayList<>();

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

        DelayedTask(TimerId timerId, long delayMs, Runnable task) {
            this.timerId = timerId;
            this.delayMs = delayMs;
            this.task = task;
        }
    }
}
