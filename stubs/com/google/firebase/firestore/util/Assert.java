// Stand-in for firebase-firestore's util.Assert (Firestore is not served).
package com.google.firebase.firestore.util;

public final class Assert {
    public static AssertionError fail(String format, Object... args) {
        return new AssertionError(String.format(format, args));
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) throw fail(format, args);
    }
}
