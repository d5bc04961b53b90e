// Stand-in for Firestore's LocalStore (Firestore is not served by the registry): the files reach its
// private target cache (j), bundle cache (k) and target map (l).
package com.google.firebase.firestore.local;

import android.util.SparseArray;

import store.SequenceHolder;

public final class LocalStore {
    public final SequenceHolder j = new SequenceHolder();
    public final BundleCache k = new BundleCache();
    public final SparseArray<TargetData> l = new SparseArray<>();
}
