/*
 * A ServiceConnection whose connect and disconnect callbacks do nothing. bound is a plain flag
 * that these callbacks never change, so whoever binds has to keep it.
 */
package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceBinding implements ServiceConnection {
    public final Context context;
    public boolean bound;

    public ServiceBinding(Context context) { this.context = context; }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {}

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
