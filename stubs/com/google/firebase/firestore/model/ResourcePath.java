// Stand-in for firebase-firestore (not served): a document path.
package com.google.firebase.firestore.model;

public final class ResourcePath {
    public final String path;

    public ResourcePath(String path) {
        this.path = path;
    }
}
