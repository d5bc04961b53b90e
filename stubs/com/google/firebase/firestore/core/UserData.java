// Stand-in for Firestore's UserData (Firestore is not served by the registry): ParseContext builds
// the error for invalid user data at its field path.
package com.google.firebase.firestore.core;

public final class UserData {
    public static final class ParseContext {
        public final String fieldPath;

        public ParseContext(String fieldPath) {
            this.fieldPath = fieldPath;
        }

        public RuntimeException createError(String reason) {
            String where = fieldPath == null || fieldPath.isEmpty() ? "" : " (found in field " + fieldPath + ")";
            return new IllegalArgumentException("Invalid data. " + reason + where);
        }
    }
}
