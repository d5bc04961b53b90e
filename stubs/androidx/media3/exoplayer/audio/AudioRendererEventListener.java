// Stand-in for media3's AudioRendererEventListener: the files read its EventDispatcher's private listener.
package androidx.media3.exoplayer.audio;

import android.os.Handler;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    final class EventDispatcher {
        public final AudioRendererEventListener b;

        /**
         * Ignores the handler, which media3 keeps and requires whenever a listener is given.
         */
        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            b = listener;
        }
    }
}
