// Stand-in for mediarouter's MediaRouteProviderService: the files call its package-private sendMessage (e).
package androidx.mediarouter.media;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class MediaRouteProviderService {
    private final MediaRouteProvider provider;

    public MediaRouteProviderService(MediaRouteProvider provider) { this.provider = provider; }

    public MediaRouteProvider getMediaRouteProvider() { return provider; }

    public static void e(Messenger messenger, int what, int requestId, int arg, Object obj, Bundle data) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = requestId;
        msg.arg2 = arg;
        msg.obj = obj;
        msg.setData(data);
        try {
            // A failed send is dropped silently here, where mediarouter logs a RemoteException
            // other than a dead client.
            messenger.send(msg);
        } catch (RemoteException ignored) {
        }
    }
}
