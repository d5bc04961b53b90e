// Stand-in for Firestore's DocumentOverlayCache (Firestore is not served).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Map;

public interface DocumentOverlayCache {
    void saveOverlays(Map<DocumentKey, ?> overlays);
}
