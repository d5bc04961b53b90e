/*
 * Receives telephony display info and passes a network type to the observer. The type is 5G NSA
 * when the override is any NR non-standalone or advanced variant, and 4G otherwise.
 */
package callbacks;

import android.telephony.TelephonyDisplayInfo;
import androidx.media3.common.C;
import androidx.media3.common.util.NetworkTypeObserver;

public final class TelephonyCallback extends android.telephony.TelephonyCallback
        implements android.telephony.TelephonyCallback.DisplayInfoListener {
    private final NetworkTypeObserver observer;

    public TelephonyCallback(NetworkTypeObserver observer) { this.observer = observer; }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // Every other override, including none, maps to 4G, so this callback never passes any
        // third network type.
        observer.a(nsa ? C.NETWORK_TYPE_5G_NSA : C.NETWORK_TYPE_4G);
    }
}
