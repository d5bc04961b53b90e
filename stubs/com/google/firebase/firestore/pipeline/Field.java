// Stand-in for firebase-firestore's pipeline.Field (Firestore is not served; toProto is internal there).
package com.google.firebase.firestore.pipeline;

import com.google.firestore.v1.Value;

public class Field {
    public final String path;

    public Field(String path) {
        this.path = path;
    }

    /**
     * Wraps a prefixed string, not a field-reference value as Firestore builds.
     */
    public Value toProto() {
        return new Value("field:" + path);
    }
}
