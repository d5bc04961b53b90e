// Stand-in for AppsFlyer's SDK, an attribution and ad service (not served by the registry): it keeps
// what it is given and resolves a link passed to performOnDeepLinking into a DeepLinkResult.
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public String[] resolveDeepLinkURLs = new String[0];
    public String devKey;
    public boolean started;
    public boolean debugLog;
    public String uninstallToken;
    public final List<String> loggedEvents = new ArrayList<>();
    private DeepLinkListener deepLinkListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setResolveDeepLinkURLs(String... urls) {
        resolveDeepLinkURLs = urls;
    }

    /**
     * Keeps only the key, ignoring listener and context; AppsFlyer registers the listener for
     * conversion data.
     */
    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void start(Context context) {
        started = true;
    }

    public void setDebugLog(boolean debug) {
        debugLog = debug;
    }

    /**
     * Answers at once from the intent's data alone, where AppsFlyer resolves the link through its
     * service.
     */
    public void performOnDeepLinking(Intent intent, Context context) {
        if (deepLinkListener == null) return;
        deepLinkListener.onDeepLinking(intent.getData() == null
                ? new DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null)
                : new DeepLinkResult(DeepLinkResult.Status.FOUND, new DeepLink(intent.getData())));
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEvents.add(eventName + " " + eventValues);
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }
}
