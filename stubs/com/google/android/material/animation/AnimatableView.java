// Stand-in for material's AnimatableView (material stays off the class path, see SearchBar).
package com.google.android.material.animation;

public interface AnimatableView {
    void startAnimation(Listener listener);

    interface Listener {
        void onAnimationEnd();
    }
}
