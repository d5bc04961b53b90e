// Stand-in for firebase-firestore (not served): it counts the token invalidations it is asked for.
package com.google.firebase.firestore.remote;

public class FirestoreChannel {
    public int invalidations;

    public void invalidateToken() {
        invalidations++;
    }
}
