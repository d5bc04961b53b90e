// Stand-in for firebase-firestore (not served): a named bundled query.
package com.google.firebase.firestore.bundle;

public final class NamedQuery {
    private final BundledQuery bundledQuery;

    public NamedQuery(BundledQuery bundledQuery) {
        this.bundledQuery = bundledQuery;
    }

    public BundledQuery getBundledQuery() {
        return bundledQuery;
    }
}
