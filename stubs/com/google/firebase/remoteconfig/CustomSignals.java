// Stand-in for firebase-config's CustomSignals (Remote Config is not served): CallableTask reads its
// private map of signals.
package com.google.firebase.remoteconfig;

import java.util.Map;

public class CustomSignals {
    public final Map<String, String> customSignals;

    public CustomSignals(Map<String, String> signals) {
        customSignals = signals;
    }
}
