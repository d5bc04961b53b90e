// Stand-in for App Check's DefaultTokenRefresher: the files reach its private app check and executor (a, b).
package com.google.firebase.appcheck.internal;

import java.util.concurrent.Executor;

public class DefaultTokenRefresher {
    public final DefaultFirebaseAppCheck a;
    public final Executor b;
    public int failedRefreshes;

    public DefaultTokenRefresher(DefaultFirebaseAppCheck appCheck, Executor executor) {
        a = appCheck;
        b = executor;
    }

    public void scheduleRefreshAfterFailure() { failedRefreshes++; }
}
