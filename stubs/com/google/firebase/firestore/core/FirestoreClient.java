// Stand-in for firebase-firestore's FirestoreClient (Firestore is not served): the files reach its
// private local store (as localStore and as g), datastore and sync engine.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.Datastore;

public class FirestoreClient {
    public final LocalStore localStore;
    public final LocalStore g;
    public final Datastore h;
    public final SyncEngine i;

    public FirestoreClient(LocalStore localStore) {
        this(localStore, null, null);
    }

    public FirestoreClient(LocalStore g, Datastore h, SyncEngine i) {
        this.localStore = g;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
