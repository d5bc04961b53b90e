// Stand-in for WebEngage's Flutter plugin initializer (a pub package, not served): it hands the
// configuration to the WebEngage stand-in.
package com.webengage.webengage_plugin;

import android.app.Application;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageConfig;

public class WebengageInitializer {
    public static void initialize(Application application, WebEngageConfig config) {
        // Only stores the config; the SDK itself is not started.
        WebEngage.get().config = config;
    }
}
