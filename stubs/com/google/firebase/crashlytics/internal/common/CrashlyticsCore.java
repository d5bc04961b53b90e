// Stand-in for firebase-crashlytics (not served): the files reach its private controller.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    public final CrashlyticsController controller = new CrashlyticsController();
}
