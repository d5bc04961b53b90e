// Stand-in for media3's DefaultPreloadManager: the files reach its private release members.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.PlaybackLooperProvider;
import androidx.media3.exoplayer.RendererCapabilitiesList;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class DefaultPreloadManager {
    public final RendererCapabilitiesList rendererCapabilitiesList;
    public final TrackSelector trackSelector;
    public final PlaybackLooperProvider preloadLooperProvider;
    public final boolean deprecatedConstructorCalled;

    public DefaultPreloadManager(RendererCapabilitiesList rendererCapabilitiesList, TrackSelector trackSelector, PlaybackLooperProvider preloadLooperProvider, boolean deprecatedConstructorCalled) {
        this.rendererCapabilitiesList = rendererCapabilitiesList;
        this.trackSelector = trackSelector;
        this.preloadLooperProvider = preloadLooperProvider;
        this.deprecatedConstructorCalled = deprecatedConstructorCalled;
    }
}
