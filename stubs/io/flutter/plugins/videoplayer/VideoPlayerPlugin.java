// Stand-in for a Flutter plugin (pub package, not served): the dispose bridge a(), which clears the player's event channel handler.
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BinaryMessenger;

public class VideoPlayerPlugin {
    public static void a(BinaryMessenger messenger, String id) {
        messenger.setMethodCallHandler("flutter.io/videoPlayer/videoEvents" + id, null);
    }
}
