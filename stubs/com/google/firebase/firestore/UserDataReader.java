// Stand-in for firebase-firestore's UserDataReader (Firestore is not served): turns user values into
// proto Values.
package com.google.firebase.firestore;

import com.google.firestore.v1.Value;

public class UserDataReader {
    /**
     * Wraps any input; Firestore's reader rejects unsupported types.
     */
    public Value parseQueryValue(Object input) {
        return input instanceof Value v ? v : new Value(input);
    }
}
