// Stand-in for App Check's AppCheckProvider (firebase-appcheck is stood in, see AppCheckToken).
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
    Task<AppCheckToken> getToken();
}
