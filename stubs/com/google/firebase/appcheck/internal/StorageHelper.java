// Stand-in for App Check's StorageHelper (firebase-appcheck is stood in, see AppCheckToken); it keeps the saved token.
package com.google.firebase.appcheck.internal;

import com.google.firebase.appcheck.AppCheckToken;

public class StorageHelper {
    private AppCheckToken token;

    public AppCheckToken retrieveAppCheckToken() { return token; }

    /**
     * Held in memory; App Check persists it in SharedPreferences.
     */
    public void saveAppCheckToken(AppCheckToken appCheckToken) { token = appCheckToken; }
}
