// Stand-in for firebase-config's FirebaseRemoteConfig (Remote Config is not served): CallableTask
// reads its private shared-prefs client.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;

public class FirebaseRemoteConfig {
    public final ConfigSharedPrefsClient sharedPrefsClient;

    public FirebaseRemoteConfig(ConfigSharedPrefsClient client) {
        sharedPrefsClient = client;
    }
}
