// Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest, renamed (a messaging service, so a plain stand-in): new class, members from callers.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindRequest {
    public final Intent intent;
    public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
