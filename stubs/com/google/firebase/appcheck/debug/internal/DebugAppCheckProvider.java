// Stand-in for firebase-appcheck-debug's DebugAppCheckProvider (not served): CallableTask reads its
// renamed network client and retry manager fields.
package com.google.firebase.appcheck.debug.internal;

import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.internal.RetryManager;

public class DebugAppCheckProvider {
    public final NetworkClient a;
    public final RetryManager d;

    public DebugAppCheckProvider(NetworkClient networkClient, RetryManager retryManager) {
        a = networkClient;
        d = retryManager;
    }
}
