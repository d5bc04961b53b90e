// Stand-in for media3's VideoRendererEventListener: the files read its EventDispatcher's private listener.
package androidx.media3.exoplayer.video;

import android.os.Handler;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    final class EventDispatcher {
        public final VideoRendererEventListener b;

        /**
         * Ignores the handler, which media3 keeps and requires whenever a listener is given.
         */
        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            b = listener;
        }
    }
}
