// Stand-in for material (its AAR needs appcompat and resources this build does not process): a corner size.
package com.google.android.material.shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
