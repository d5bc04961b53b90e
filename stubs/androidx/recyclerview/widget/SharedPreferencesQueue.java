// Renamed class in the recyclerview package (firebase-messaging's SharedPreferencesQueue role): new
// class, members from callers.
package androidx.recyclerview.widget;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class SharedPreferencesQueue {
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();

    public SharedPreferencesQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator) {
        this.sharedPreferences = sharedPreferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}
