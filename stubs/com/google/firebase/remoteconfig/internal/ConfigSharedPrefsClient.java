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
        for (Map.Entry<String, String> e : signals.entrySet()) {
            if (e.getValue() == null) {
                customSignals.remove(e.getKey());
            } else {
                customSignals.put(e.getKey(), e.getValue());
            }
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }
}
