// Stand-in for Firestore's User (Firestore is not served).
package com.google.firebase.firestore.auth;

public final class User {
    public final String uid;

    public User(String uid) { this.uid = uid; }
}
