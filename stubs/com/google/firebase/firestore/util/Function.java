// Stand-in for firebase-firestore (not served): its function type.
package com.google.firebase.firestore.util;

public interface Function<F, T> {
    T apply(F input);
}
