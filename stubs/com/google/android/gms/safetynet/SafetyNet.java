// Stand-in for play-services-safetynet (not served): a client for the context it is asked for.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
