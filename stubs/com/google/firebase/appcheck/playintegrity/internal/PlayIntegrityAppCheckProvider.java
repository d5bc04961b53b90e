// Stand-in for firebase-appcheck-playintegrity's PlayIntegrityAppCheckProvider (not served): CallableTask reads its
// renamed network client and retry manager fields.
package com.google.firebase.appcheck.playintegrity.internal;

import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.internal.RetryManager;

public class PlayIntegrityAppCheckProvider {
    public final NetworkClient c;
    public final RetryManager f;

    public PlayIntegrityAppCheckProvider(NetworkClient networkClient, RetryManager retryManager) {
        c = networkClient;
        f = retryManager;
    }
}
