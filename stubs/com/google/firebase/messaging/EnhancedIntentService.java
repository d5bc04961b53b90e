// Stand-in for firebase-messaging (a messaging service, so a plain stand-in): the intent handler and its private finishTask a(), which keeps the finished intents.
package com.google.firebase.messaging;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public abstract class EnhancedIntentService {
    public final List<Intent> finished = new ArrayList<>();

    public abstract void handleIntent(Intent intent);

    public void a(Intent intent) {
        finished.add(intent);
    }
}
