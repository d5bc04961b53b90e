// Stand-in for firebase-config's FirebaseRemoteConfig (Remote Config is not served): CallableTask
// reads its renamed shared-prefs client i.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;

public class FirebaseRemoteConfig {
    public final ConfigSharedPrefsClient i;

    public FirebaseRemoteConfig(ConfigSharedPrefsClient client) {
        i = client;
    }
}
