// Stand-in for Firestore's bundle cache (Firestore is not served by the registry): LocalStore.k,
// which keeps the saved named queries.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.NamedQuery;

import java.util.HashMap;
import java.util.Map;

public final class BundleCache {
    public final Map<String, NamedQuery> namedQueries = new HashMap<>();

    public void saveNamedQuery(NamedQuery query) {
        namedQueries.put(query.name, query);
    }
}
