// Stand-in for firebase-firestore (not served): it starts transactions.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.core.Transaction;

public class RemoteStore {
    public Transaction createTransaction() {
        return new Transaction();
    }
}
