// Renamed class that the files put in Iterable's package (no such class there): kind 8 is the
// fling step of app.ui.HeaderScrollBehavior, run on each animation frame.
package com.iterable.iterableapi;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.HeaderScrollBehavior;

public final class FlingRunnable implements Runnable {
    public final HeaderScrollBehavior behavior;
    public final CoordinatorLayout parent;
    public final View child;

    public FlingRunnable(HeaderScrollBehavior behavior, CoordinatorLayout parent, int kind, View child) {
        this.behavior = behavior;
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        if (behavior.scroller == null) {
            return;
        }
        if (behavior.scroller.computeScrollOffset()) {
            behavior.setHeaderOffset(parent, child, behavior.scroller.getCurrY());
            ViewCompat.postOnAnimation(child, this);
        } else {
            ((AppBarLayout.BaseBehavior) behavior).snapToChildIfNeeded(parent, (AppBarLayout) child);
        }
    }
}
