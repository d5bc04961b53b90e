// Stand-in for firebase-appcheck-safetynet's ExchangeSafetyNetTokenRequest (not served): a token sent as JSON.
package com.google.firebase.appcheck.safetynet.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeSafetyNetTokenRequest {
    public final String token;

    public ExchangeSafetyNetTokenRequest(String token) {
        this.token = token;
    }

    public String toJsonString() throws JSONException {
        return new JSONObject().put("safetyNetToken", token).toString();
    }
}
