// Stand-in for play-services-safetynet (not served): a client bound to a context.
package com.google.android.gms.safetynet;

import android.content.Context;

public class SafetyNetClient {
    public final Context context;

    public SafetyNetClient(Context context) {
        this.context = context;
    }
}
