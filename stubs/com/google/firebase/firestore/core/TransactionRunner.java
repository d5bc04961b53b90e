// Stand-in for firebase-firestore (not served): the files reach its private queue, remote store, update function, result source and error handler.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Function;

public class TransactionRunner<TResult> {
    public final AsyncQueue asyncQueue;
    public final RemoteStore remoteStore;
    public final Function<Transaction, Task<TResult>> updateFunction;
    public final TaskCompletionSource<TResult> taskSource = new TaskCompletionSource<>();

    public TransactionRunner(AsyncQueue asyncQueue, RemoteStore remoteStore, Function<Transaction, Task<TResult>> updateFunction) {
        this.asyncQueue = asyncQueue;
        this.remoteStore = remoteStore;
        this.updateFunction = updateFunction;
    }

    /**
     * Always fails taskSource at once; Firestore's runner first retries while attempts remain and
     * the error is retryable.
     */
    public void handleTransactionError(Task<?> task) {
        taskSource.trySetException(task.getException());
    }
}
