// Stand-in for media3's PlaybackVideoGraphWrapper.InputVideoSink (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;

public final class InputVideoSink {
    public Format inputFormat;
}
