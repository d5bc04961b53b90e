// Stand-in for Iterable's SDK, a messaging service (not served by the registry): it keeps the key,
// config, user, tokens and events it is given, and answers a deep link with the link it was given.
package com.iterable.iterableapi;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();
    public String apiKey;
    public IterableConfig config;
    public boolean pushRegistered;
    public String email;
    public String userId;
    public JSONObject userFields = new JSONObject();
    public final List<String> deviceTokens = new ArrayList<>();
    public final List<String> trackedEvents = new ArrayList<>();
    public final IterableEmbeddedManager embeddedManager = new IterableEmbeddedManager();
    public final List<Object[]> trackedEmbeddedClicks = new ArrayList<>();

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public IterableEmbeddedManager getEmbeddedManager() {
        return embeddedManager;
    }

    public void trackEmbeddedClick(IterableEmbeddedMessage message, String buttonIdentifier, String clickedUrl) {
        trackedEmbeddedClicks.add(new Object[] {message, buttonIdentifier, clickedUrl});
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.apiKey = apiKey;
        INSTANCE.config = config;
    }

    /**
     * Only sets a flag; Iterable's SDK fetches a push token and registers it.
     */
    public void registerForPush() {
        pushRegistered = true;
    }

    public void registerDeviceToken(String token) {
        deviceTokens.add(token);
    }

    public void updateUser(JSONObject dataFields) {
        userFields = dataFields;
    }

    public void setEmail(String email) {
        this.email = email;
        userId = null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        email = null;
    }

    /**
     * Events are only kept as strings here; Iterable's SDK sends them to its API.
     */
    public void track(String eventName, JSONObject dataFields) {
        trackedEvents.add(eventName + " " + dataFields);
    }

    public void track(String eventName, int campaignId, int templateId, JSONObject dataFields) {
        trackedEvents.add(eventName + " " + campaignId + " " + templateId + " " + dataFields);
    }

    public void trackPushOpen(int campaignId, int templateId, String messageId) {
        trackedEvents.add("pushOpen " + campaignId + " " + templateId + " " + messageId);
    }

    public void getAndTrackDeepLink(String uri, IterableHelper.IterableActionHandler onCallback) {
        trackedEvents.add("deepLink " + uri);
        // Calls back at once with the link it was given, unlike Iterable's SDK, which resolves the
        // wrapped link over the network first.
        onCallback.execute(uri);
    }
}
