/*
 * Keeps batches in an in-memory list and the last stream token in a field. allBatches hands back
 * the live list itself, so callers see it and can change it.
 */
package storage;

import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;

public class SqlMutationStore implements MutationStore {
    public final List<MutationBatch> batches = new ArrayList<>();
    public ByteString lastStreamToken;

    @Override
    public void setLastStreamToken(ByteString streamToken) { lastStreamToken = streamToken; }

    public List<MutationBatch> allBatches() { return batches; }
}
