// Stand-in for Firestore's FirebaseFirestoreException (Firestore is not served).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Two codes only; Firestore's Code has seventeen.
     */
    public enum Code { UNKNOWN, UNAUTHENTICATED }

    private final Code code;

    public FirebaseFirestoreException(String message) { this(message, Code.UNKNOWN); }

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
