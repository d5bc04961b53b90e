// Stand-in for firebase-appcheck's NetworkClient (App Check is not served): it keeps each request it
// is given and answers with the server reply it holds.
package com.google.firebase.appcheck.internal;

public class NetworkClient {
    public String reply;
    public byte[] lastRequest;
    public int lastTokenType;

    public NetworkClient(String reply) {
        this.reply = reply;
    }

    /**
     * Makes no request and ignores retryManager; App Check's client sends one over HTTP.
     */
    public AppCheckTokenResponse exchangeAttestationForAppCheckToken(byte[] requestBytes, int tokenType, RetryManager retryManager) {
        lastRequest = requestBytes;
        lastTokenType = tokenType;
        return new AppCheckTokenResponse(reply);
    }

    public String generatePlayIntegrityChallenge(byte[] requestBytes, RetryManager retryManager) {
        lastRequest = requestBytes;
        return reply;
    }
}
