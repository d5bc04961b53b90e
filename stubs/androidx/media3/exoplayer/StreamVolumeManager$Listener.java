// Stand-in for media3's StreamVolumeManager.Listener: the class is package-private in media3-exoplayer,
// and app.player.internal imports it by its binary name StreamVolumeManager$Listener.
package androidx.media3.exoplayer;

public interface StreamVolumeManager$Listener {
    void onStreamTypeChanged(int streamType);

    void onStreamVolumeChanged(int volume, boolean muted);
}
