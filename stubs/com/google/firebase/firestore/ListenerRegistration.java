// Stand-in for firebase-firestore (not served): a listener's registration.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
