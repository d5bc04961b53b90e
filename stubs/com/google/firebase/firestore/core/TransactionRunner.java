// Stand-in for firebase-firestore (not served): the files reach its private queue, remote store, update function, result source and error handler.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Function;

public class TransactionRunner<TResult> {
    public final AsyncQueue a;
    public final RemoteStore b;
    public final Function<Transaction, Task<TResult>> c;
    public final TaskCompletionSource<TResult> f = new TaskCompletionSource<>();

    public TransactionRunner(AsyncQueue a, RemoteStore b, Function<Transaction, Task<TResult>> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void a(Task<?> task) {
        f.trySetException(task.getException());
    }
}
