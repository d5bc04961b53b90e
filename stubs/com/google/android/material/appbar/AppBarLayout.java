// Stand-in for material's AppBarLayout: the files reach its private fields and package-private
// methods, and app.ui.HeaderScrollBehavior casts itself to BaseBehavior, which must extend it.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import java.lang.ref.Reference;
import java.util.ArrayList;

import app.ui.HeaderScrollBehavior;

public class AppBarLayout extends LinearLayout {
    public final ArrayList<LiftOnScrollListener> liftOnScrollListeners = new ArrayList<>();
    public Drawable statusBarForeground;
    public Integer statusBarForegroundOriginalColor;
    public WindowInsetsCompat lastInsets;
    public boolean liftableOverride;
    public boolean liftOnScroll;
    public boolean lifted;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }

    /** The height of the children, which the bar scrolls away when content below it scrolls down. */
    public int getDownNestedScrollRange() {
        int range = 0;
        // Every child counts here; material counts only children whose scroll flags let them
        // scroll.
        for (int i = 0; i < getChildCount(); i++) {
            range += getChildAt(i).getHeight();
        }
        return range;
    }

    public final int getTotalScrollRange() {
        return Math.max(0, getDownNestedScrollRange() - getTopInset());
    }

    public boolean isLiftOnScroll() {
        return liftOnScroll;
    }

    public boolean shouldLift(View scrollingView) {
        // Any lift target view id is ignored; material checks that target first.
        return scrollingView != null && scrollingView.canScrollVertically(-1);
    }

    public boolean setLiftedState(boolean lifted, boolean force) {
        if (this.lifted == lifted) {
            return false;
        }
        this.lifted = lifted;
        refreshDrawableState();
        return true;
    }

    public interface LiftOnScrollListener {
        void onUpdate(float elevation, int backgroundColor);
    }

    public static class BaseBehavior extends HeaderScrollBehavior {
        public BaseDragCallback onDragCallback;
        public Reference<View> lastNestedScrollingChildRef;

        public BaseBehavior() {
        }

        /** The first child of the parent that is not an app bar: the content that scrolls. */
        public static View findFirstScrollingChild(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Any non-app-bar child is taken; material takes only nested-scrolling, list or
                // scroll views.
                if (!(child instanceof AppBarLayout)) {
                    return child;
                }
            }
            return null;
        }

        @Override
        public int getScrollOffset() {
            return getTopAndBottomOffset();
        }

        @Override
        public int setHeaderOffsetClamped(CoordinatorLayout parent, View header, int newOffset, int minOffset, int maxOffset) {
            int current = getTopAndBottomOffset();
            int offset = Math.max(minOffset, Math.min(maxOffset, newOffset));
            return setTopAndBottomOffset(header, offset) ? current - offset : 0;
        }

        /** Settles a partly scrolled bar at whichever end, shown or scrolled away, is nearer. */
        public void snapToChildIfNeeded(CoordinatorLayout parent, AppBarLayout appBarLayout) {
            int offset = getTopAndBottomOffset();
            int range = appBarLayout.getTotalScrollRange();
            // Snaps at once, ignoring scroll flags, unlike material's animated snap. With range
            // 100, offset -60 goes to -100.
            if (offset < 0 && offset > -range) {
                setHeaderOffsetClamped(parent, appBarLayout, offset < -range / 2 ? -range : 0, -range, 0);
            }
        }

        public abstract static class BaseDragCallback {
            public abstract boolean canDrag(AppBarLayout appBarLayout);
        }
    }
}
