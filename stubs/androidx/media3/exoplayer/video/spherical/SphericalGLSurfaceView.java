// Stand-in for media3's SphericalGLSurfaceView: the files reach its private listeners, texture and surface (a, g, h).
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.annotation.Nullable;
import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<VideoSurfaceListener> a = new CopyOnWriteArrayList<>();
    @Nullable public SurfaceTexture g;
    @Nullable public Surface h;

    public interface VideoSurfaceListener {
        void onVideoSurfaceCreated(Surface surface);

        void onVideoSurfaceDestroyed(Surface surface);
    }
}
