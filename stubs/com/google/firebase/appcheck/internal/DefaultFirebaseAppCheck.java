// Stand-in for App Check's DefaultFirebaseAppCheck: the files reach its private provider, executor, storage and token.
package com.google.firebase.appcheck.internal;

import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckToken;
import java.util.concurrent.Executor;

public class DefaultFirebaseAppCheck {
    public final AppCheckProvider m;
    public final Executor g;
    public final StorageHelper e;
    public AppCheckToken n;

    public DefaultFirebaseAppCheck(AppCheckProvider provider, Executor executor, StorageHelper storage) {
        m = provider;
        g = executor;
        e = storage;
    }
}
