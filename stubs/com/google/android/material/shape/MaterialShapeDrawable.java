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
        this.fillColor = fillColor;
    }

    public ColorStateList getFillColor() {
        return fillColor;
    }

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
    }

    /**
     * Draws nothing and ignores alpha and colour filter, where material paints its shape using
     * them.
     */
    @Override
    public void draw(Canvas canvas) {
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
