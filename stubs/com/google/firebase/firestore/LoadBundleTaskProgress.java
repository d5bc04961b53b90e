// Stand-in for Firestore's LoadBundleTaskProgress (Firestore is not served).
package com.google.firebase.firestore;

public final class LoadBundleTaskProgress {
}
