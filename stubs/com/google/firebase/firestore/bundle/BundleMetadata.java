// Stand-in for Firestore's BundleMetadata (Firestore is not served).
package com.google.firebase.firestore.bundle;

public final class BundleMetadata {
}
