package storage;

import com.google.protobuf.ByteString;

/** A user's queue of local writes. */
public interface MutationStore {
    /** Sets the stream token of the last acknowledged write. */
    void setLastStreamToken(ByteString streamToken);
}
