// Stand-in for AppsFlyer's SDK (an analytics service, not served), renamed internal class: it keeps the error and message it is given.
package com.appsflyer.internal;

public class AFd1wSDK {
    public Throwable error;
    public String message;

    public static void d(AFd1wSDK sdk, Throwable error, String message) {
        sdk.error = error;
        sdk.message = message;
    }
}
