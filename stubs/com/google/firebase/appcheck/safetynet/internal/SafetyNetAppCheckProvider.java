// Stand-in for firebase-appcheck-safetynet's SafetyNetAppCheckProvider (not served): CallableTask reads its
// renamed network client and retry manager fields.
package com.google.firebase.appcheck.safetynet.internal;

import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.internal.RetryManager;

public class SafetyNetAppCheckProvider {
    public final NetworkClient b;
    public final RetryManager e;

    public SafetyNetAppCheckProvider(NetworkClient networkClient, RetryManager retryManager) {
        b = networkClient;
        e = retryManager;
    }
}
