/*
 * Wraps an Owner that carries the AnalyticsCollector event listener and exposes that same Owner
 * under two field names.
 */
package app.player.internal;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/**
 * Forwards the load and DRM events of one media source to the player's event listener. The tasks
 * read that listener through parent, DispatchingRunnable through owner: both are the same owner.
 */
public final class DrmSessionEvents {

    /** The media source list that owns the events: it holds the player's event listener. */
    public static final class Owner {
        public final AnalyticsCollector eventListener;

        public Owner(AnalyticsCollector eventListener) {
            this.eventListener = eventListener;
        }
    }

    public final Owner owner;
    public final Owner parent;

    public DrmSessionEvents(Owner owner) {
        this.owner = owner;
        // Both fields come from the one argument, so they always name the same Owner. Assigning
        // them separately would let the two reading paths reach different listeners.
        this.parent = owner;
    }
}
