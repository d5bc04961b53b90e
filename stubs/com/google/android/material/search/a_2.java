// Stand-in for a renamed material class: the load animation's end listener, which tells the helper's callbacks.
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class a_2 extends AnimatorListenerAdapter {
    private final b helper;

    public a_2(b helper) { this.helper = helper; }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (SearchBar.OnLoadAnimationCallback callback : helper.a) {
            callback.onAnimationEnd();
        }
    }
}
