// Stand-in for Firestore's NamedQuery (Firestore is not served by the registry): a bundled query
// with the read time of its results.
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.model.SnapshotVersion;

public final class NamedQuery {
    public final String name;
    public final SnapshotVersion readTime;
    private final BundledQuery bundledQuery;

    public NamedQuery(String name, SnapshotVersion readTime, BundledQuery bundledQuery) {
        this.name = name;
        this.readTime = readTime;
        this.bundledQuery = bundledQuery;
    }

    public SnapshotVersion getReadTime() {
        return readTime;
    }

    public BundledQuery getBundledQuery() {
        return bundledQuery;
    }
}
