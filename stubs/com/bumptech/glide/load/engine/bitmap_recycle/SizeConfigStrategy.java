// Stand-in for Glide's SizeConfigStrategy: BitmapKey calls its package-private static getBitmapString.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public final class SizeConfigStrategy {
    public static String getBitmapString(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }
}
