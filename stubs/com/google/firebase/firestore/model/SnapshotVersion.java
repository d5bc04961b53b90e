// Stand-in for Firestore's SnapshotVersion (Firestore is not served by the registry): a read time,
// ordered by seconds then nanoseconds.
package com.google.firebase.firestore.model;

public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    public final long seconds;
    public final int nanos;

    public SnapshotVersion(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }
}
