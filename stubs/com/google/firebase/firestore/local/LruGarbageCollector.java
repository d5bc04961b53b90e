// Stand-in for Firestore's LruGarbageCollector (Firestore is not served): the files reach its delay and its scheduler.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.concurrent.TimeUnit;

public class LruGarbageCollector {
    public static final long REGULAR_GC_DELAY_MS = TimeUnit.MINUTES.toMillis(5);
    public int passes;

    /**
     * Only counts passes and removes nothing, unlike Firestore's collector, which deletes unused
     * targets and documents.
     */
    public int collect() { return ++passes; }

    public static final class GCScheduler {
        public final LruGarbageCollector garbageCollector;
        public final AsyncQueue asyncQueue;
        public final LocalStore localStore;
        public boolean hasRun;
        public AsyncQueue.DelayedTask gcTask;

        public GCScheduler(LruGarbageCollector collector, AsyncQueue queue, LocalStore localStore) {
            garbageCollector = collector;
            asyncQueue = queue;
            this.localStore = localStore;
        }
    }
}
