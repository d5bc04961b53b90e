// Stand-in for Firestore's OnProgressListener (Firestore is not served).
package com.google.firebase.firestore;

public interface OnProgressListener<T> {
    void onProgress(T progress);
}
