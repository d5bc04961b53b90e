package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handler that is pinged with empty messages. */
public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) { super(looper); }
}
