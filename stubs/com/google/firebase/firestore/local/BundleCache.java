// Stand-in for Firestore's BundleCache (Firestore is not served).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;

public interface BundleCache {
    void saveBundleMetadata(BundleMetadata metadata);
}
