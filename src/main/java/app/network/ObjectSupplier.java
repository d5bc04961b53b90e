/*
 * Creates a new object on each get call, picked by kind. It can return a listening single-thread
 * executor, a media effect builder class loaded by name, a t4_2 or an m4_2, a lock, a default load
 * control, or a random URL-safe id string. Kinds outside 0 to 7 throw IllegalStateException.
 */
package app.network;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.m4_2;
import com.google.common.util.concurrent.t4_2;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Object supplier.
 */
public final class ObjectSupplier implements Supplier {
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Every call creates a separate executor with its own thread.
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            }
            case 1:
                try {
                    // Class.forName throws if the class is absent at runtime, and that failure is
                    // rethrown as an unchecked exception.
                    return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 2:
                return new t4_2();
            case 3:
                return new m4_2(false);
            case 4:
                // false requests a non-fair lock.
                return new ReentrantLock(false);
            case 5:
                return new ReentrantReadWriteLock();
            case 6:
                return new DefaultLoadControl();
            case 7: {
                byte[] bytes = new byte[12];
                // Random bytes come from the shared RANDOM instance held by
                // DefaultPlaybackSessionManager.
                DefaultPlaybackSessionManager.RANDOM.nextBytes(bytes);
                // 12 bytes encode to 16 characters with no padding and no line break.
                return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
            }
            default:
                throw new IllegalStateException();
        }
    }
}
