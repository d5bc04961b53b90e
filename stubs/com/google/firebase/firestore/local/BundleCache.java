// Stand-in for Firestore's BundleCache (Firestore is not served).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.bundle.NamedQuery;

public interface BundleCache {
    void saveBundleMetadata(BundleMetadata metadata);

    void saveNamedQuery(NamedQuery query);

    NamedQuery getNamedQuery(String queryName);
}
