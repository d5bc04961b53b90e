// Stand-in for material's MaterialShapeDrawable: material stays off the class path in this build
// (see stubs/README.md). It keeps the fill colour and the interpolation that the files set.
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public ColorStateList fillColor;
    public float interpolation = 1f;

    public void setFillColor(ColorStateList fillColor) {
        if (fillColor != this.fillColor) {
            this.fillColor = fillColor;
            invalidateSelf();
        }
    }

    public ColorStateList getFillColor() {
        return fillColor;
    }

    public void setInterpolation(float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (fillColor != null) {
            canvas.drawColor(fillColor.getColorForState(getState(), fillColor.getDefaultColor()));
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
