// Stand-in for firebase-firestore's QueryOrPipeline (Firestore is not served): a query over one collection.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentKey;

public final class QueryOrPipeline {
    public final String collection;

    public QueryOrPipeline(String collection) {
        this.collection = collection;
    }

    /**
     * Path only; Firestore's matching also applies filters and bounds.
     */
    public boolean matches(DocumentKey key) {
        return key.path.startsWith(collection + "/") && key.path.indexOf('/', collection.length() + 1) < 0;
    }
}
