// Stand-in for firebase-firestore's ViewChange (Firestore is not served).
package com.google.firebase.firestore.core;

public final class ViewChange {
    private final ViewSnapshot snapshot;

    public ViewChange(ViewSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public ViewSnapshot getSnapshot() {
        return snapshot;
    }
}
