// Stand-in for Firestore's in-memory bundle cache (Firestore is not served): LocalStore's default cache, keeping
// the bundle metadata and the named queries it is given.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.bundle.NamedQuery;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MemoryBundleCache implements BundleCache {
    public final List<BundleMetadata> bundles = new ArrayList<>();
    private final Map<String, NamedQuery> namedQueries = new HashMap<>();

    @Override
    public void saveBundleMetadata(BundleMetadata metadata) { bundles.add(metadata); }

    @Override
    public void saveNamedQuery(NamedQuery query) { namedQueries.put(query.name, query); }

    @Override
    public NamedQuery getNamedQuery(String queryName) { return namedQueries.get(queryName); }
}
