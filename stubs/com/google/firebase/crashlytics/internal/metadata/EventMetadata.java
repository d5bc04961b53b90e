// Stand-in for firebase-crashlytics (not served): a non-fatal event's session, time and custom keys.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Map;

public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map<String, String> additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map<String, String> additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}
