// Stand-in for media3's OfflineLicenseHelper: app.player.internal.DispatchTask reads its private
// DRM session manager and event dispatcher under the names b and e.
package androidx.media3.exoplayer.drm;

public final class OfflineLicenseHelper {
    public final DefaultDrmSessionManager b;
    public final DrmSessionEventListener.EventDispatcher e;

    public OfflineLicenseHelper(DefaultDrmSessionManager b, DrmSessionEventListener.EventDispatcher e) {
        this.b = b;
        this.e = e;
    }
}
