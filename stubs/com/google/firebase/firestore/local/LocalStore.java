// Stand-in for Firestore's LocalStore (Firestore is not served): the files reach its bundle cache (k), mutation queue (d),
// target cache (j), targets by id (l) and named queries.
package com.google.firebase.firestore.local;

import android.util.SparseArray;
import com.google.firebase.firestore.bundle.NamedQuery;
import java.util.HashMap;
import java.util.Map;
import storage.MutationStore;
import store.SequenceHolder;

public class LocalStore {
    public final BundleCache k;
    public final MutationStore d;
    public final SequenceHolder j = new SequenceHolder();
    public final SparseArray<TargetData> l = new SparseArray<>();
    public final Map<String, NamedQuery> namedQueries = new HashMap<>();

    public LocalStore(BundleCache bundleCache, MutationStore mutationQueue) {
        k = bundleCache;
        d = mutationQueue;
    }

    public int collectGarbage(LruGarbageCollector garbageCollector) { return garbageCollector.collect(); }

    public NamedQuery getNamedQuery(String queryName) {
        return namedQueries.get(queryName);
    }
}
