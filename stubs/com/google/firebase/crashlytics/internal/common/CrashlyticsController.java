// Stand-in for firebase-crashlytics (not served): the files reach its private crash handler, session id and reporting coordinator.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsController {
    public CrashlyticsUncaughtExceptionHandler crashHandler;
    public String sessionId;
    public final SessionReportingCoordinator reportingCoordinator = new SessionReportingCoordinator();

    public String getCurrentSessionId() {
        return sessionId;
    }
}
