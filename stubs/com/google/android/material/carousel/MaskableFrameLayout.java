// Stand-in for material's MaskableFrameLayout (material stays off the class path): CallbackAdapter
// touches its renamed static g before clamping a corner size.
package com.google.android.material.carousel;

public class MaskableFrameLayout {
    public static int g;
}
