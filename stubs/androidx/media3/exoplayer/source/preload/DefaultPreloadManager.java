// Stand-in for media3's DefaultPreloadManager: the files reach its private release members.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.PlaybackLooperProvider;
import androidx.media3.exoplayer.RendererCapabilitiesList;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class DefaultPreloadManager {
    public final RendererCapabilitiesList i;
    public final TrackSelector j;
    public final PlaybackLooperProvider k;
    public final boolean n;

    public DefaultPreloadManager(RendererCapabilitiesList i, TrackSelector j, PlaybackLooperProvider k, boolean n) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.n = n;
    }
}
