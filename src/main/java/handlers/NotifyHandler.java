/*
 * A Handler tied to the Looper passed in; its work runs on that looper's thread.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

public class NotifyHandler extends Handler {
    public NotifyHandler(Looper looper) { super(looper); }
}
