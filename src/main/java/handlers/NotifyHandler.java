package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handler that is pinged with empty notify messages. */
public class NotifyHandler extends Handler {
    public NotifyHandler(Looper looper) { super(looper); }
}
