// Renamed class in the recyclerview package (firebase-messaging's SharedPreferencesQueue role): new
// class, members from callers.
package androidx.recyclerview.widget;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class v0_2 {
    public final SharedPreferences a_4;
    public final String b;
    public final String c_4;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public v0_2(SharedPreferences a_4, String b, String c_4) {
        this.a_4 = a_4;
        this.b = b;
        this.c_4 = c_4;
    }
}
