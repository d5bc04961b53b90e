// Stand-in for firebase-firestore's core.View (Firestore is not served): a query's documents in key
// order; the snapshot is from cache while a document lacks the backend's confirmation.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class View {
    private final QueryOrPipeline query;
    private final Set<DocumentKey> syncedKeys;

    public View(QueryOrPipeline query, Set<DocumentKey> syncedKeys) {
        this.query = query;
        this.syncedKeys = syncedKeys;
    }

    /**
     * Returns only matching docs in key order; Firestore's View returns a DocumentChanges object
     * with the changes it found.
     */
    public List<Document> computeDocChanges(Map<DocumentKey, MutableDocument> docs) {
        List<Document> result = new ArrayList<>();
        for (MutableDocument d : new TreeMap<>(docs).values()) {
            if (query.matches(d.key)) {
                result.add(d);
            }
        }
        return result;
    }

    public ViewChange applyChanges(List<Document> docs) {
        boolean fromCache = false;
        for (Document d : docs) {
            fromCache |= !syncedKeys.contains(d.getKey());
        }
        return new ViewChange(new ViewSnapshot(query, docs, fromCache));
    }
}
