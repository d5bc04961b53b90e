// Stand-in for firebase-firestore's FirestoreClient (Firestore is not served): the files reach its
// private local store, datastore and sync engine.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.Datastore;

public class FirestoreClient {
    public final LocalStore localStore;
    public final Datastore datastore;
    public final SyncEngine syncEngine;

    public FirestoreClient(LocalStore localStore) {
        this(localStore, null, null);
    }

    public FirestoreClient(LocalStore localStore, Datastore datastore, SyncEngine syncEngine) {
        this.localStore = localStore;
        this.datastore = datastore;
        this.syncEngine = syncEngine;
    }
}
