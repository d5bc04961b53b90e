// Stand-in for a renamed material class: the load animation's end listener, which tells the helper's callbacks.
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LoadAnimationEndListener extends AnimatorListenerAdapter {
    private final SearchBarAnimationHelper helper;

    public LoadAnimationEndListener(SearchBarAnimationHelper helper) { this.helper = helper; }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (SearchBar.OnLoadAnimationCallback callback : helper.onLoadAnimationCallbacks) {
            callback.onAnimationEnd();
        }
    }
}
