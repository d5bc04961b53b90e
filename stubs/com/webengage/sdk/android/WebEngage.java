// Stand-in for WebEngage's SDK, a messaging service (not served by the registry): it keeps its
// configuration, the registration id and the pushes it receives.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    public WebEngageConfig config;
    public String registrationId;
    public final List<Map<String, String>> received = new ArrayList<>();

    public static WebEngage get() {
        return INSTANCE;
    }

    public void setRegistrationID(String id) {
        registrationId = id;
    }

    public void receive(Map<String, String> data) {
        // Only stored; WebEngage's SDK processes and shows the push.
        received.add(data);
    }
}
