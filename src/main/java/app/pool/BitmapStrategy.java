/*
 * Contract for storing bitmaps by size and config, fetching matches, logging them and removing the
 * last one.
 */
package app.pool;

import android.graphics.Bitmap;

public interface BitmapStrategy {
    Bitmap get(int width, int i, Bitmap.Config config);

    int getSize(Bitmap b);

    String logBitmap(int width, int i, Bitmap.Config config);

    String logBitmap(Bitmap bitmap);

    void put(Bitmap bitmap);

    Bitmap removeLast();
}
