/*
 * Each lock is built on its first update and reused afterwards. Every later call acquires or
 * releases it to match the two flags. The two methods work independently, each with its own lock.
 */
package device;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/**
 * Holds the device lock that playback needs while it is active and asked to stay awake: a wake
 * lock through updateState, a Wi-Fi lock through refreshState. The tag names the lock.
 */
public final class ListenerProxy {
    public final Context context;
    public final int tag;
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    public ListenerProxy(Context context, int tag) {
        this.context = context;
        this.tag = tag;
    }

    public void updateState(boolean active, boolean stayAwake) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Without the system service the call returns before any lock exists, so the next call
            // tries again.
            if (powerManager == null) {
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lock:" + tag);
            // The lock is not reference counted, so repeated acquires need only one release, and
            // releasing a lock that is not held does not throw.
            wakeLock.setReferenceCounted(false);
        }
        // The lock is held only when both flags are true; active true with stayAwake false
        // releases it.
        if (active && stayAwake) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }

    public void refreshState(boolean active, boolean stayAwake) {
        if (wifiLock == null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "lock:" + tag);
            // The same non-counted rule as the wake lock applies, so refreshState can be called
            // again with the same flags.
            wifiLock.setReferenceCounted(false);
        }
        if (active && stayAwake) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }
}
