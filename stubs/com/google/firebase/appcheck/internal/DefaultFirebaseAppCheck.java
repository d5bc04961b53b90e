// Stand-in for App Check's DefaultFirebaseAppCheck: the files reach its private provider, executor, storage and token.
package com.google.firebase.appcheck.internal;

import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckToken;
import java.util.concurrent.Executor;

public class DefaultFirebaseAppCheck {
    public final AppCheckProvider appCheckProvider;
    public final Executor executor;
    public final StorageHelper storageHelper;
    public AppCheckToken cachedToken;

    public DefaultFirebaseAppCheck(AppCheckProvider provider, Executor executor, StorageHelper storage) {
        appCheckProvider = provider;
        this.executor = executor;
        storageHelper = storage;
    }
}
