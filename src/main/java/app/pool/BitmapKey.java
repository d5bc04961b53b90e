/*
 * Pool lookup key made of a size and a bitmap config, the bitmap counterpart of the array key;
 * offer hands it back to the recycler given at construction.
 */
package app.pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.SizeConfigStrategy;
import com.bumptech.glide.util.Util;

public final class BitmapKey implements PoolKey {

    public final KeyRecycler pool;
    public int size;
    public Bitmap.Config config;

    public BitmapKey(KeyRecycler pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapKey castedOther) {
            // Configs match when both are null or both are equal, so a key with no config matches
            // only another key without one.
            return size == castedOther.size && Util.bothNullOrEqual(config, castedOther.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        result = 31 * result + (config != null ? config.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return SizeConfigStrategy.getBitmapString(size, config);
    }
}
