// Stand-in for firebase-firestore's MutableDocument (Firestore is not served): a key and its fields.
package com.google.firebase.firestore.model;

import java.util.Map;

public final class MutableDocument implements Document {
    public final DocumentKey key;
    public final Map<String, Object> data;

    public MutableDocument(DocumentKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }
}
