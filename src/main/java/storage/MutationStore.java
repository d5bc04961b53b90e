package storage;

import com.google.protobuf.ByteString;

public interface MutationStore {
    void f(ByteString streamToken);
}
