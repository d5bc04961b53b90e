// Stand-in for AppsFlyer's SDK (an analytics service, not served), renamed internal class: it keeps the intent it is given.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1ySDK {
    public Intent intent;

    public static void h(AFa1ySDK sdk, Context context, Intent intent) {
        sdk.intent = intent;
    }
}
