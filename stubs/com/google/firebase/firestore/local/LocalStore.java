// Stand-in for firebase-firestore (not served): the named queries it holds.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.NamedQuery;
import java.util.HashMap;
import java.util.Map;

public class LocalStore {
    public final Map<String, NamedQuery> namedQueries = new HashMap<>();

    public NamedQuery getNamedQuery(String queryName) {
        return namedQueries.get(queryName);
    }
}
