// Stand-in for firebase-crashlytics (not served): the files read its private handling flag.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashlyticsUncaughtExceptionHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean();
}
