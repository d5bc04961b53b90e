// Renamed firebase-auth internal (not served): zzb gives a non-null message text.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzac {
    public static String zzb(String s) {
        return s == null ? "" : s;
    }
}
