// Stand-in for firebase-common's FirebaseException (Firebase runs on stand-ins here).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
