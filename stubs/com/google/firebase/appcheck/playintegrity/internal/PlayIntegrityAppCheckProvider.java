// Stand-in for firebase-appcheck-playintegrity's PlayIntegrityAppCheckProvider (not served): CallableTask reads its
// private network client and retry manager fields.
package com.google.firebase.appcheck.playintegrity.internal;

import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.internal.RetryManager;

public class PlayIntegrityAppCheckProvider {
    public final NetworkClient networkClient;
    public final RetryManager retryManager;

    public PlayIntegrityAppCheckProvider(NetworkClient networkClient, RetryManager retryManager) {
        this.networkClient = networkClient;
        this.retryManager = retryManager;
    }
}
