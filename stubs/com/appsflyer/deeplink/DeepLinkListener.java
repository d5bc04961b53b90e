// Stand-in for AppsFlyer's deep-link listener (not served by the registry).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
