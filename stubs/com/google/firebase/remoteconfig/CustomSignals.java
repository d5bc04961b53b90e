// Stand-in for firebase-config's CustomSignals (Remote Config is not served): CallableTask reads its
// renamed map a.
package com.google.firebase.remoteconfig;

import java.util.Map;

public class CustomSignals {
    public final Map<String, String> a;

    public CustomSignals(Map<String, String> signals) {
        a = signals;
    }
}
