// Stand-in for Firestore's TargetData (Firestore is not served by the registry): a target's
// snapshot version and resume token.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.protobuf.ByteString;

public final class TargetData {
    public final SnapshotVersion snapshotVersion;
    public final ByteString resumeToken;

    public TargetData(SnapshotVersion snapshotVersion, ByteString resumeToken) {
        this.snapshotVersion = snapshotVersion;
        this.resumeToken = resumeToken;
    }

    public SnapshotVersion getSnapshotVersion() {
        return snapshotVersion;
    }

    public TargetData withResumeToken(ByteString resumeToken, SnapshotVersion snapshotVersion) {
        return new TargetData(snapshotVersion, resumeToken);
    }
}
