// Stand-in for Firestore's IndexBackfiller (Firestore is not served): the files reach its delay and its scheduler.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.concurrent.TimeUnit;

/**
 * Only returns and clears a plain counter, writing no index entries, whereas Firestore's backfill
 * reads documents and writes index entries for them.
 */
public class IndexBackfiller {
    public static final long REGULAR_BACKFILL_DELAY_MS = TimeUnit.MINUTES.toMillis(1);
    public int pendingDocuments;

    public int backfill() {
        int written = pendingDocuments;
        pendingDocuments = 0;
        return written;
    }

    public static final class Scheduler {
        public final IndexBackfiller backfiller;
        public final AsyncQueue asyncQueue;
        public AsyncQueue.DelayedTask backfillTask;

        public Scheduler(IndexBackfiller backfiller, AsyncQueue queue) {
            this.backfiller = backfiller;
            asyncQueue = queue;
        }
    }
}
