// Stand-in for firebase-appcheck's DefaultAppCheckToken (App Check is not served).
package com.google.firebase.appcheck.internal;

public final class DefaultAppCheckToken {
    public final String token;

    private DefaultAppCheckToken(String token) {
        this.token = token;
    }

    /**
     * Keeps only the token; App Check also derives its expiry.
     */
    public static DefaultAppCheckToken constructFromAppCheckTokenResponse(AppCheckTokenResponse response) {
        return new DefaultAppCheckToken(response.token);
    }
}
