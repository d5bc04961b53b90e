// Stand-in for App Check's DefaultTokenRefresher: the files reach its private app check and executor.
package com.google.firebase.appcheck.internal;

import java.util.concurrent.Executor;

public class DefaultTokenRefresher {
    public final DefaultFirebaseAppCheck firebaseAppCheck;
    public final Executor executor;
    public int failedRefreshes;

    public DefaultTokenRefresher(DefaultFirebaseAppCheck appCheck, Executor executor) {
        firebaseAppCheck = appCheck;
        this.executor = executor;
    }

    /**
     * Only counts calls; App Check's refresher schedules a delayed retry.
     */
    public void scheduleRefreshAfterFailure() { failedRefreshes++; }
}
