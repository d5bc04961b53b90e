// Stand-in for recyclerview's package-private StableIdStorage: c_2 implements its StableIdLookup.
package androidx.recyclerview.widget;

public interface StableIdStorage {
    interface StableIdLookup {
        long localToGlobal(long localId);
    }
}
