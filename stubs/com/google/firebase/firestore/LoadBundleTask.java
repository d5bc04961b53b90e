// Stand-in for Firestore's LoadBundleTask (Firestore is not served): the files reach its lock and listeners (a, e).
package com.google.firebase.firestore;

import java.util.ArrayDeque;
import java.util.Queue;
import progress.ProgressListenerKey;

public class LoadBundleTask {
    public final Object a = new Object();
    public final Queue<ProgressListenerKey> e = new ArrayDeque<>();
}
