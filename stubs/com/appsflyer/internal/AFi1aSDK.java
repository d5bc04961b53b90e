// Stand-in for AppsFlyer's SDK (an analytics service, not served), renamed internal class: a type only.
package com.appsflyer.internal;

public class AFi1aSDK {
}
