// Stand-in for Iterable's SDK, a messaging service (not served by the registry): it keeps the debug lines it is given.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;

public final class IterableLogger {
    public static final List<String> lines = new ArrayList<>();

    public static void d(String tag, String message) {
        // Kept in a list instead of written to Logcat.
        lines.add(tag + ": " + message);
    }
}
