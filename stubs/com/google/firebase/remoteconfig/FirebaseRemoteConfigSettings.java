// Stand-in for firebase-config's FirebaseRemoteConfigSettings (Remote Config is not served).
package com.google.firebase.remoteconfig;

/**
 * No Builder or defaults here, unlike Firebase's class.
 */
public class FirebaseRemoteConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(long fetchTimeoutInSeconds, long minimumFetchIntervalInSeconds) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }
}
