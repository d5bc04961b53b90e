// Stand-in for WebEngage's location setting (not served by the registry).
package com.webengage.sdk.android;

public enum LocationTrackingStrategy { ACCURACY_BEST, DISABLED }
