// Stand-in for a Flutter plugin (pub package, not served): its dispose handler type.
package io.flutter.plugins.videoplayer;

public class VideoPlayer {
    public interface DisposeHandler {
        void onDispose();
    }
}
