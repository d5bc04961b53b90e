// Stand-in for Firestore's LocalStore (Firestore is not served): the files reach its bundle cache (k) and mutation queue (d).
package com.google.firebase.firestore.local;

import storage.MutationStore;

public class LocalStore {
    public final BundleCache k;
    public final MutationStore d;

    public LocalStore(BundleCache bundleCache, MutationStore mutationQueue) {
        k = bundleCache;
        d = mutationQueue;
    }

    public int collectGarbage(LruGarbageCollector garbageCollector) { return garbageCollector.collect(); }
}
