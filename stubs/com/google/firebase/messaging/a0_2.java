// Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest, renamed (a messaging service, so a plain stand-in): new class, members from callers.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public a0_2(Intent a) {
        this.a = a;
    }
}
