// Stand-in for Iterable's push handling (not served by the registry): it keeps the Iterable pushes it
// is handed and counts token refreshes.
package com.iterable.iterableapi;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;

public class IterableFirebaseMessagingService {
    public static final List<RemoteMessage> handledMessages = new ArrayList<>();
    public static int tokenRefreshes;

    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        if (!remoteMessage.getData().containsKey("itbl")) return false;
        // Only stored; Iterable's SDK processes the push, such as showing its notification.
        handledMessages.add(remoteMessage);
        return true;
    }

    public static void handleTokenRefresh() {
        tokenRefreshes++;
    }
}
