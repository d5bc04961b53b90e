// Stand-in for firebase-config's ConfigSharedPrefsClient (Remote Config is not served): keeps the
// settings and custom signals it is given.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class ConfigSharedPrefsClient {
    public final Map<String, String> customSignals = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public void setCustomSignals(Map<String, String> signals) {
        // A null value is stored as is here, where Remote Config removes that signal.
        customSignals.putAll(signals);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }
}
