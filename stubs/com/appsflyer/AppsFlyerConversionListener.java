// Stand-in for AppsFlyer's conversion listener type (not served by the registry); the app passes null.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
