// Stand-in for firebase-firestore's FirestoreClient (Firestore is not served): CallableTask reads its
// private localStore.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.local.LocalStore;

public class FirestoreClient {
    public final LocalStore localStore;

    public FirestoreClient(LocalStore localStore) {
        this.localStore = localStore;
    }
}
