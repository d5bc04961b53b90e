package storage;

import com.google.protobuf.ByteString;

/** A user's queue of local writes. f sets the stream token of the last acknowledged write. */
public interface MutationStore {
    void f(ByteString streamToken);
}
