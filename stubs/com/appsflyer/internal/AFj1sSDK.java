// Stand-in for AppsFlyer's SDK (an analytics service, not served), renamed internal class: it keeps the task it is given and runs the follow-up.
package com.appsflyer.internal;

public class AFj1sSDK {
    public AFi1aSDK task;

    public static void d(AFj1sSDK sdk, AFi1aSDK task, Runnable then) {
        sdk.task = task;
        then.run();
    }
}
