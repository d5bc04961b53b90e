// Stand-in for recyclerview's package-private StableIdStorage: MultiRoleDefaults (com.bumptech.glide) implements its StableIdLookup.
package androidx.recyclerview.widget;

public interface StableIdStorage {
    interface StableIdLookup {
        long localToGlobal(long localId);
    }
}
