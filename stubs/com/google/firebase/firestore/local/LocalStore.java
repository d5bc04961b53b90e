// Stand-in for firebase-firestore's LocalStore (Firestore is not served): the documents stored on the
// device and the keys the backend has confirmed.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.core.QueryOrPipeline;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LocalStore {
    public final Map<DocumentKey, MutableDocument> documents = new HashMap<>();
    public final Set<DocumentKey> remoteKeys = new HashSet<>();

    public Document readDocument(DocumentKey key) {
        return documents.get(key);
    }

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
