// Stand-in for firebase-firestore's internal pipeline.GenericArg (Firestore is not served).
package com.google.firebase.firestore.pipeline;

import com.google.firebase.firestore.UserDataReader;
import com.google.firestore.v1.Value;

public class GenericArg {
    public final Object value;

    public GenericArg(Object value) {
        this.value = value;
    }

    public Value toProto(UserDataReader reader) {
        return reader.parseQueryValue(value);
    }
}
