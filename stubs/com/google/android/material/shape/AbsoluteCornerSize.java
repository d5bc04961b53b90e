// Stand-in for material (its AAR needs appcompat and resources this build does not process): a fixed corner size.
package com.google.android.material.shape;

import android.graphics.RectF;

public final class AbsoluteCornerSize implements CornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
