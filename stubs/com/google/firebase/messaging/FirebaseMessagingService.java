// Stand-in for Firebase's messaging service base (a messaging service, so a plain stand-in): the system
// delivers pushes and new tokens to its two callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, whereas Firebase's messaging service hands back a binder.
        return null;
    }
}
