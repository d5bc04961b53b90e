// Stand-in for firebase-firestore's DocumentKey (Firestore is not served): a document path.
package com.google.firebase.firestore.model;

public final class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        // Compares whole path strings, where Firestore compares paths segment by segment.
        return o instanceof DocumentKey k && k.path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
