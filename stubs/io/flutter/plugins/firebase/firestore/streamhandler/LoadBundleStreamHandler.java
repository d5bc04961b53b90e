// Stand-in for a Flutter plugin (pub package, not served): the load failure bridge a(), which reports the error on the sink.
package io.flutter.plugins.firebase.firestore.streamhandler;

import io.flutter.plugin.common.EventChannel;

public class LoadBundleStreamHandler {
    public static void a(LoadBundleStreamHandler handler, EventChannel.EventSink sink, Exception e) {
        sink.error("firebase_firestore", e.getMessage(), null);
    }
}
