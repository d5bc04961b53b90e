/*
 * Carries one PreloadException so that a ListenerSet can deliver it through onError to each
 * PreloadManagerListener the set invokes.
 */
package app.preload

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener

// Listener event that reports a preload error; [kind] is the merged class's role (7: onError).
class PreloadErrorEvent(val exception: PreloadException, val kind: Int) : ListenerSet.Event<PreloadManagerListener> {
    override fun invoke(listener: PreloadManagerListener) = listener.onError(exception)
}
