package app.player.internal;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * A custom implementation of the ListenerSet.Event interface that represents the event of a surface size change.
 * It contains the new width and height of the surface.
 */
public final class SurfaceSizeEvent implements ListenerSet.Event {
    /**
     * Stored as given; zero or negative sizes are not rejected.
     */
    public final int width;
    public final int height;

    /**
     * Constructs a SurfaceSizeEvent with the given width and height.
     *
     * @param width  The new width of the surface.
     * @param height The new height of the surface.
     */
    public SurfaceSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Invokes the onSurfaceSizeChanged method on the provided listener with the new surface dimensions.
     *
     * @param listenerObject The listener to notify of the surface size change.
     */
    @Override
    public final void invoke(Object listenerObject) {
        Player.Listener listener = (Player.Listener) listenerObject;
        // Called once per listener with the same stored values.
        listener.onSurfaceSizeChanged(this.width, this.height);
    }
}
