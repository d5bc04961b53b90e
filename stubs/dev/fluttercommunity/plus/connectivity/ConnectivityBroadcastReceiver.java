// Stand-in for connectivity_plus's ConnectivityBroadcastReceiver (a Flutter plugin, not served): the files reach a and b.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

public class ConnectivityBroadcastReceiver {
    public final Connectivity a;
    public EventChannel.EventSink b;

    public ConnectivityBroadcastReceiver(Connectivity connectivity, EventChannel.EventSink events) {
        a = connectivity;
        b = events;
    }
}
