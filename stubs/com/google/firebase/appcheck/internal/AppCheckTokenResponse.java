// Stand-in for firebase-appcheck's AppCheckTokenResponse (App Check is not served).
package com.google.firebase.appcheck.internal;

public class AppCheckTokenResponse {
    public final String token;

    public AppCheckTokenResponse(String token) {
        this.token = token;
    }
}
