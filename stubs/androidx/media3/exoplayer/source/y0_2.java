// Stand-in for media3's SampleQueue.SharedSampleMetadata (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class y0_2 {
    public final DrmSessionManager.DrmSessionReference b;

    public y0_2(DrmSessionManager.DrmSessionReference b) {
        this.b = b;
    }
}
