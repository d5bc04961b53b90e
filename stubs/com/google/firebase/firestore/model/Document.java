// Stand-in for firebase-firestore's Document (Firestore is not served).
package com.google.firebase.firestore.model;

public interface Document {
    DocumentKey getKey();
}
