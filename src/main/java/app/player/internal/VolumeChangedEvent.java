/*
 * Sends one volume value to each Player.Listener it is invoked with, through onVolumeChanged.
 */
package app.player.internal;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class VolumeChangedEvent implements ListenerSet.Event {
    public final float volume;

    /**
     * volume is passed to listeners unchanged; no range is enforced.
     */
    public VolumeChangedEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // The cast fails with ClassCastException if the set holds a listener that is not a
        // Player.Listener.
        listener.onVolumeChanged(this.volume);
    }
}
