// Stand-in for media3-exoplayer's DefaultPlaybackSessionManager: ObjectSupplier reads its private
// static RANDOM.
package androidx.media3.exoplayer.analytics;

import java.util.Random;

public final class DefaultPlaybackSessionManager {
    public static final Random RANDOM = new Random();
}
