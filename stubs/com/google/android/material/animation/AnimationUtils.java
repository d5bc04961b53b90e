// Stand-in for material's AnimationUtils (material stays off the class path, see SearchBar).
package com.google.android.material.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtils {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
}
