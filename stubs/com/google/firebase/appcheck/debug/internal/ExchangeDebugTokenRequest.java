// Stand-in for firebase-appcheck-debug's ExchangeDebugTokenRequest (not served): a token sent as JSON.
package com.google.firebase.appcheck.debug.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeDebugTokenRequest {
    public final String token;

    public ExchangeDebugTokenRequest(String token) {
        this.token = token;
    }

    public String toJsonString() throws JSONException {
        return new JSONObject().put("debugToken", token).toString();
    }
}
