// Stand-in for Firestore's util.Consumer (Firestore is not served).
package com.google.firebase.firestore.util;

public interface Consumer<T> {
    void accept(T t);
}
