// Stand-in for Firestore's IndexManager (Firestore is not served).
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.User;

public final class IndexManager {
    public final User user;

    public IndexManager(User user) { this.user = user; }
}
