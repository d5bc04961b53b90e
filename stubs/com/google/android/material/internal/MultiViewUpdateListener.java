// Stand-in for material's MultiViewUpdateListener (material stays off the class path, see SearchBar).
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class MultiViewUpdateListener {
    public static ValueAnimator.AnimatorUpdateListener alphaListener(View... views) {
        return animation -> {
            for (View view : views) {
                view.setAlpha((Float) animation.getAnimatedValue());
            }
        };
    }
}
