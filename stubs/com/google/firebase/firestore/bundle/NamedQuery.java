// Stand-in for Firestore's NamedQuery (Firestore is not served by the registry): a bundled query
// with the read time of its results.
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.model.SnapshotVersion;

public final class NamedQuery {
    public final String name;
    public final SnapshotVersion readTime;

    public NamedQuery(String name, SnapshotVersion readTime) {
        this.name = name;
        this.readTime = readTime;
    }

    public SnapshotVersion getReadTime() {
        return readTime;
    }
}
