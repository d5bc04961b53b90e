// Stand-in for firebase-firestore's ViewSnapshot (Firestore is not served).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.Document;

import java.util.List;

public final class ViewSnapshot {
    public final QueryOrPipeline query;
    /**
     * A plain list here, unlike Firestore's DocumentSet.
     */
    public final List<Document> documents;
    public final boolean fromCache;

    public ViewSnapshot(QueryOrPipeline query, List<Document> documents, boolean fromCache) {
        this.query = query;
        this.documents = documents;
        this.fromCache = fromCache;
    }
}
