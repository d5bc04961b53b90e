// Stand-in for Iterable's SDK, a messaging service (not served by the registry): it keeps the key, config and events it is given.
package com.iterable.iterableapi;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();
    public String apiKey;
    public IterableConfig config;
    public final List<String> trackedEvents = new ArrayList<>();

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.apiKey = apiKey;
        INSTANCE.config = config;
    }

    public void track(String eventName, int campaignId, int templateId, JSONObject dataFields) {
        trackedEvents.add(eventName + " " + campaignId + " " + templateId + " " + dataFields);
    }
}
