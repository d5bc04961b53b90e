/*
 * Looks up stored documents for a set of keys and returns them mapped by key.
 */
package storage;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Map;
import java.util.Set;

/** The documents as last read from the backend. */
public interface RemoteDocumentStore {
    Map<DocumentKey, Object> getAll(Set<DocumentKey> keys);
}
