// Stand-in for Firestore's MutationBatch (Firestore is not served).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Set;

public final class MutationBatch {
    private final Set<DocumentKey> keys;

    public MutationBatch(Set<DocumentKey> keys) { this.keys = keys; }

    public Set<DocumentKey> getKeys() { return keys; }
}
