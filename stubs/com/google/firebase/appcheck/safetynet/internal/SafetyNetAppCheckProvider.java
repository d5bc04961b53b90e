// Stand-in for firebase-appcheck-safetynet's SafetyNetAppCheckProvider (not served): CallableTask reads its
// private network client and retry manager fields.
package com.google.firebase.appcheck.safetynet.internal;

import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.internal.RetryManager;

public class SafetyNetAppCheckProvider {
    public final NetworkClient networkClient;
    public final RetryManager retryManager;

    public SafetyNetAppCheckProvider(NetworkClient networkClient, RetryManager retryManager) {
        this.networkClient = networkClient;
        this.retryManager = retryManager;
    }
}
