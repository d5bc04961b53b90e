// Stand-in for Firestore's LruGarbageCollector (Firestore is not served): the files reach its delay (d) and its scheduler.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.concurrent.TimeUnit;

public class LruGarbageCollector {
    public static final long d = TimeUnit.MINUTES.toMillis(5);
    public int passes;

    public int collect() { return ++passes; }

    public static final class GCScheduler {
        public final LruGarbageCollector this$0;
        public final AsyncQueue a;
        public final LocalStore b;
        public boolean c;
        public AsyncQueue.DelayedTask d;

        public GCScheduler(LruGarbageCollector collector, AsyncQueue queue, LocalStore localStore) {
            this$0 = collector;
            a = queue;
            b = localStore;
        }
    }
}
