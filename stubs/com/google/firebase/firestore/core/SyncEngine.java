// Stand-in for firebase-firestore (not served): it keeps the writes and bundles it is given.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.model.mutation.Mutation;
import java.util.ArrayList;
import java.util.List;

public class SyncEngine {
    public final List<Mutation> written = new ArrayList<>();
    public final List<BundleReader> loaded = new ArrayList<>();

    /**
     * Never settles userTask; Firestore does once the write is acknowledged.
     */
    public void writeMutations(List<Mutation> mutations, TaskCompletionSource<Void> userTask) {
        written.addAll(mutations);
    }

    public void loadBundle(BundleReader bundleReader, LoadBundleTask resultTask) {
        loaded.add(bundleReader);
    }
}
