// Stand-in for the Firestore proto com.google.firestore.v1.Value (bundled with Firestore, not served).
package com.google.firestore.v1;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
