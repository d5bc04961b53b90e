// Stand-in for firebase-firestore's QueryResult (Firestore is not served).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

import java.util.Map;
import java.util.Set;

public final class QueryResult {
    /**
     * A plain Map here, while Firestore keeps an ImmutableSortedMap ordered by key.
     */
    private final Map<DocumentKey, MutableDocument> documents;
    private final Set<DocumentKey> remoteKeys;

    public QueryResult(Map<DocumentKey, MutableDocument> documents, Set<DocumentKey> remoteKeys) {
        this.documents = documents;
        this.remoteKeys = remoteKeys;
    }

    public Map<DocumentKey, MutableDocument> getDocuments() {
        return documents;
    }

    public Set<DocumentKey> getRemoteKeys() {
        return remoteKeys;
    }
}
