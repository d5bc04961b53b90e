// Stand-in for AppsFlyer's DeepLink (not served by the registry): the link and its query values.
package com.appsflyer.deeplink;

import android.net.Uri;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeepLink {
    public final Map<String, String> clickEvent = new LinkedHashMap<>();

    public DeepLink(Uri link) {
        clickEvent.put("link", link.toString());
        if (link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) clickEvent.put(name, link.getQueryParameter(name));
        }
    }
}
