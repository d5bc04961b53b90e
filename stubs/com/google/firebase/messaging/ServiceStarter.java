// Stand-in for firebase-messaging's ServiceStarter (Firebase messaging runs on stand-ins):
// CallableTask calls its package-private getInstance(). It starts the service and keeps the intents.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ServiceStarter {
    private static ServiceStarter instance;
    public final List<Intent> started = new ArrayList<>();

    public static synchronized ServiceStarter getInstance() {
        if (instance == null) {
            instance = new ServiceStarter();
        }
        return instance;
    }

    public int startMessagingService(Context context, Intent intent) {
        started.add(intent);
        // Exceptions from startService propagate here, where Firebase's ServiceStarter maps them
        // to error codes instead of throwing.
        return context.startService(intent) != null ? -1 : 404;
    }
}
