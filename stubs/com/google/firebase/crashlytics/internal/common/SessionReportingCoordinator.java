// Stand-in for firebase-crashlytics (not served): it keeps the non-fatal events it is given.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import java.util.ArrayList;
import java.util.List;

public class SessionReportingCoordinator {
    public final List<Object[]> nonFatalEvents = new ArrayList<>();

    /**
     * Kept in memory; Crashlytics writes the event to disk.
     */
    public void persistNonFatalEvent(Throwable event, Thread thread, EventMetadata metadata) {
        nonFatalEvents.add(new Object[] {event, thread, metadata});
    }
}
