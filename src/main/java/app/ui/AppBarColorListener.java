/*
 * Animates an app bar's fill between two colors. On each frame it blends the start and end default
 * colors by the animated fraction and paints the shape drawable with the result. It tints the
 * status bar foreground only when that foreground's original color matches the given tint. It then
 * reports the color to each lift-on-scroll listener. The animator must produce Float values.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;

public final class AppBarColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ColorStateList startColors;
    public final ColorStateList endColors;
    public final MaterialShapeDrawable shapeDrawable;
    public final AppBarLayout appBarLayout;
    public final Integer tintColor;

    public AppBarColorListener(AppBarLayout appBarLayout, ColorStateList startColors, ColorStateList endColors, MaterialShapeDrawable shapeDrawable, Integer tintColor) {
        this.appBarLayout = appBarLayout;
        this.startColors = startColors;
        this.endColors = endColors;
        this.shapeDrawable = shapeDrawable;
        this.tintColor = tintColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ArrayList listeners = appBarLayout.liftOnScrollListeners;
        // The fraction sets how strongly the end color is layered over the start color, so a
        // fraction of 0 leaves the start color.
        int color = MaterialColors.layer(this.startColors.getDefaultColor(), this.endColors.getDefaultColor(), ((Float) animation.getAnimatedValue()).floatValue());
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
        Drawable drawable = appBarLayout.statusBarForeground;
        if (drawable != null) {
            Integer originalColor = appBarLayout.statusBarForegroundOriginalColor;
            // A foreground whose original color differs from tintColor keeps its own tint.
            if (originalColor != null && originalColor.equals(tintColor)) {
                DrawableCompat.setTint(drawable, color);
            }
        }
        if (!listeners.isEmpty()) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                AppBarLayout.LiftOnScrollListener liftOnScrollListener = (AppBarLayout.LiftOnScrollListener) listeners.get(i);
                // Each listener receives 0 as its first argument and the blended color as its
                // second.
                if (shapeDrawable.getFillColor() != null) {
                    liftOnScrollListener.onUpdate(0.0f, color);
                }
            }
        }
    }
}
