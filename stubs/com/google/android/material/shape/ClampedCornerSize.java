// Stand-in for material (its AAR needs appcompat and resources this build does not process): a fixed size clamped to half the shorter side.
package com.google.android.material.shape;

import android.graphics.RectF;

public final class ClampedCornerSize implements CornerSize {
    private final float target;

    private ClampedCornerSize(float target) {
        this.target = target;
    }

    public static ClampedCornerSize createFromCornerSize(AbsoluteCornerSize size) {
        return new ClampedCornerSize(size.getCornerSize(null));
    }

    public float getCornerSize(RectF bounds) {
        return Math.min(target, Math.min(bounds.width(), bounds.height()) / 2f);
    }
}
