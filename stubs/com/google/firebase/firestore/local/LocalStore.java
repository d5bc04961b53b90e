// Stand-in for Firestore's LocalStore (Firestore is not served): the files reach its bundle cache (k), mutation queue (d),
// target cache (j), targets by id (l) and the named queries its bundle cache keeps, and read the documents stored on the device with the keys
// the backend has confirmed.
package com.google.firebase.firestore.local;

import android.util.SparseArray;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.core.QueryOrPipeline;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import storage.MutationStore;
import store.SequenceHolder;

public class LocalStore {
    public final BundleCache k;
    public final MutationStore d;
    public final SequenceHolder j = new SequenceHolder();
    public final SparseArray<TargetData> l = new SparseArray<>();
    public final Map<DocumentKey, MutableDocument> documents = new HashMap<>();
    public final Set<DocumentKey> remoteKeys = new HashSet<>();

    public LocalStore() {
        this(new MemoryBundleCache(), null);
    }

    public LocalStore(BundleCache bundleCache, MutationStore mutationQueue) {
        k = bundleCache;
        d = mutationQueue;
    }

    public int collectGarbage(LruGarbageCollector garbageCollector) { return garbageCollector.collect(); }

    public NamedQuery getNamedQuery(String queryName) {
        return k.getNamedQuery(queryName);
    }

    /**
     * An unknown key gives null here, while Firestore's LocalStore returns a document object
     * marked as not found.
     */
    public Document readDocument(DocumentKey key) {
        return documents.get(key);
    }

    /**
     * Matches on the document key alone, orders results by key and ignores usePreviousResults,
     * whereas Firestore runs the query's filters, order and limit through its query engine.
     */
    public QueryResult executeQuery(QueryOrPipeline query, boolean usePreviousResults) {
        Map<DocumentKey, MutableDocument> found = new TreeMap<>();
        Set<DocumentKey> remote = new HashSet<>();
        for (MutableDocument d : documents.values()) {
            if (query.matches(d.key)) {
                found.put(d.key, d);
                if (remoteKeys.contains(d.key)) {
                    remote.add(d.key);
                }
            }
        }
        return new QueryResult(found, remote);
    }
}
