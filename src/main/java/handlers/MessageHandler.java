/*
 * A Handler bound to the given Looper, so its messages run on that looper's thread.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) { super(looper); }
}
