// Stand-in for firebase-firestore (not served): the files reach its private listener and muted flag.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;

public final class AsyncEventListener<T> {
    public final EventListener<T> b;
    public volatile boolean c;

    public AsyncEventListener(EventListener<T> b) {
        this.b = b;
    }
}
