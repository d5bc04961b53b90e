// Stand-in for material's MaterialColors: material stays off the class path in this build (see
// stubs/README.md); app.ui.AppBarColorListener blends colours with layer.
package com.google.android.material.color;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class MaterialColors {
    /** The overlay colour, its alpha scaled by the fraction, composited over the background. */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
