/*
 * Rebuilds overlays for the given documents: every key that a mutation batch touches and that docs
 * contains is copied into a new map, which is saved to the overlay cache in one call.
 */
package storage;

import com.google.firebase.firestore.local.DocumentOverlayCache;
import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import java.util.HashMap;
import java.util.Map;

public class DocumentsView {
    private final MutationStore mutationQueue;
    private final DocumentOverlayCache overlayCache;

    public DocumentsView(RemoteDocumentStore remoteDocuments, MutationStore mutationQueue, DocumentOverlayCache overlayCache, IndexManager indexManager) {
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
    }

    public void recalculateOverlays(Map<DocumentKey, Object> docs) {
        Map<DocumentKey, Object> overlays = new HashMap<>();
        // The cast requires the mutation queue to be a SqlMutationStore; any other MutationStore
        // throws ClassCastException.
        for (MutationBatch batch : ((SqlMutationStore) mutationQueue).allBatches()) {
            for (DocumentKey key : batch.getKeys()) {
                // Keys that are in batches but not in docs are skipped, and a key in several
                // batches is simply put again with the same value. For example, batches {a, b} and
                // {b} with docs {b} save only b.
                if (docs.containsKey(key)) {
                    overlays.put(key, docs.get(key));
                }
            }
        }
        overlayCache.saveOverlays(overlays);
    }
}
