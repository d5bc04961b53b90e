// Stand-in for firebase-firestore (not served): a transaction that commits once.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Transaction {
    public boolean committed;

    public Task<Void> commit() {
        // Sends no writes, unlike Firestore, which commits them remotely.
        if (committed) return Tasks.forException(new IllegalStateException("A transaction object cannot be used after its update callback has been invoked."));
        committed = true;
        return Tasks.forResult(null);
    }
}
