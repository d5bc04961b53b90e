// Stand-in for Firestore's LoadBundleTask (Firestore is not served): the files reach its lock and progress listeners.
package com.google.firebase.firestore;

import java.util.ArrayDeque;
import java.util.Queue;
import progress.ProgressListenerKey;

public class LoadBundleTask {
    public final Object lock = new Object();
    public final Queue<ProgressListenerKey> progressListeners = new ArrayDeque<>();
}
