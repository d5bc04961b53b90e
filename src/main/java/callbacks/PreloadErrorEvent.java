/*
 * Turns a change between two VolumeState snapshots into calls on the StreamVolumeController's
 * listener. It compares fields so that only what actually changed is reported.
 */
package callbacks;

import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.exoplayer.StreamVolumeManager$Listener;

import app.player.internal.StreamVolumeController;
import app.player.internal.VolumeState;

/**
 * Tells a StreamVolumeController's listener (kind 29) about a change of its volume state: a new
 * stream type, then a new volume or mute state.
 */
public final class PreloadErrorEvent implements BackgroundThreadStateHandler.StateChangeListener<VolumeState> {
    public final Object target;
    public final int kind;

    public PreloadErrorEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(VolumeState oldState, VolumeState newState) {
        StreamVolumeManager$Listener listener = ((StreamVolumeController) target).listener;
        // The stream type is reported first, so the listener sees the new type before any volume
        // call from the same change.
        if (oldState.streamType != newState.streamType) {
            listener.onStreamTypeChanged(newState.streamType);
        }
        // A mute toggle with an unchanged volume still reports and passes both values. A change of
        // only the minimum or maximum volume reports nothing.
        if (oldState.volume != newState.volume || oldState.muted != newState.muted) {
            listener.onStreamVolumeChanged(newState.volume, newState.muted);
        }
    }
}
