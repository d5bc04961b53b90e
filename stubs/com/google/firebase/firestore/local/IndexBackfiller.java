// Stand-in for Firestore's IndexBackfiller (Firestore is not served): the files reach its delay (g) and its scheduler.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.concurrent.TimeUnit;

public class IndexBackfiller {
    public static final long g = TimeUnit.MINUTES.toMillis(1);
    public int pendingDocuments;

    public int backfill() {
        int written = pendingDocuments;
        pendingDocuments = 0;
        return written;
    }

    public static final class Scheduler {
        public final IndexBackfiller this$0;
        public final AsyncQueue b;
        public AsyncQueue.DelayedTask a;

        public Scheduler(IndexBackfiller backfiller, AsyncQueue queue) {
            this$0 = backfiller;
            b = queue;
        }
    }
}
