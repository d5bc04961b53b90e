// Stand-in for firebase-crashlytics (not served): it keeps the warnings it is given.
package com.google.firebase.crashlytics.internal;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    public final List<String> warnings = new ArrayList<>();

    public static Logger getLogger() {
        return INSTANCE;
    }

    /**
     * Stores the message instead of writing to Logcat as Crashlytics does.
     */
    public void w(String message) {
        warnings.add(message);
    }
}
