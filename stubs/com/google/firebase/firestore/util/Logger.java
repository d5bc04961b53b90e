// Stand-in for Firestore's util.Logger (Firestore is not served); it writes to the Android log.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    /**
     * Always logs, whereas Firestore's Logger drops debug lines unless debug logging is enabled.
     */
    public static void debug(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }
}
