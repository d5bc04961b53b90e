// Stand-in for media3's BasePreloadManager: the files reach its private listeners and maybeAdvanceToNextSource.
package androidx.media3.exoplayer.source.preload;

import android.os.Looper;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaSource;
import java.util.ArrayDeque;

public abstract class BasePreloadManager<T, PreloadStatusT> {
    public final ListenerSet<PreloadManagerListener> d = new ListenerSet<>(Looper.myLooper(), Clock.DEFAULT, (l, f) -> {});
    public final ArrayDeque<MediaSource> e = new ArrayDeque<>();

    public void b(MediaSource source) {
        if (e.peek() == source) e.poll();
    }
}
