// Stand-in for media3's SampleQueue.SharedSampleMetadata (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class SharedSampleMetadata {
    public final DrmSessionManager.DrmSessionReference drmSessionReference;

    public SharedSampleMetadata(DrmSessionManager.DrmSessionReference drmSessionReference) {
        this.drmSessionReference = drmSessionReference;
    }
}
