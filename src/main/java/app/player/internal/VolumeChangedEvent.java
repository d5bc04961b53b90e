package app.player.internal;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class VolumeChangedEvent implements ListenerSet.Event {
    public final float volume;

    /**
     * f is passed to listeners unchanged; no range is enforced.
     */
    public VolumeChangedEvent(float f) {
        this.volume = f;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onVolumeChanged(this.volume);
    }
}
