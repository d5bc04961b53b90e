// Stand-in for firebase-appcheck-debug's DebugAppCheckProvider (not served): CallableTask reads its
// private network client and retry manager fields.
package com.google.firebase.appcheck.debug.internal;

import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.internal.RetryManager;

public class DebugAppCheckProvider {
    public final NetworkClient networkClient;
    public final RetryManager retryManager;

    public DebugAppCheckProvider(NetworkClient networkClient, RetryManager retryManager) {
        this.networkClient = networkClient;
        this.retryManager = retryManager;
    }
}
