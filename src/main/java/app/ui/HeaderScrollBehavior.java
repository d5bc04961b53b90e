/*
 * Lets the user drag and fling a header view by touch inside a coordinator layout. On ACTION_DOWN,
 * onInterceptTouchEvent decides whether a drag may start, and it takes over a move once the finger
 * passes the touch slop. onTouchEvent then shifts the header by each finger delta and, on release,
 * flings it with an OverScroller driven by a posted FlingRunnable. Both methods share the drag
 * flag, the active pointer, the last y and a VelocityTracker that lives from the start of a drag
 * until up or cancel. Subclasses supply the current offset and the clamped offset setter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.iterable.iterableapi.FlingRunnable;

import java.lang.ref.Reference;

public abstract class HeaderScrollBehavior extends OffsetBehavior {

    /**
     * A value below zero means the slop is not read yet; it is filled on the first intercept from
     * the view configuration.
     */
    public int touchSlop = -1;
    public boolean dragging;
    public int lastTouchY;
    public int activePointerId = -1;
    public FlingRunnable flingRunnable;
    public OverScroller scroller;
    public VelocityTracker velocityTracker;

    public HeaderScrollBehavior() {
    }

    public HeaderScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // An active drag is intercepted once the finger moves past the slop from the last y.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }
            int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            // With a slop of 8 and a last y of 100, a move to 109 is intercepted and a move to 108
            // is not.
            if (Math.abs(y - lastTouchY) > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // These casts require the concrete behavior to be an AppBarLayout.BaseBehavior and the
            // child an AppBarLayout.
            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
            AppBarLayout appBarLayout = (AppBarLayout) child;
            boolean canDragChild;
            AppBarLayout.BaseBehavior.BaseDragCallback baseDragCallback = baseBehavior.onDragCallback;
            // A drag callback decides when one is set. Otherwise a drag may start only if the last
            // nested scrolling view is still shown and already at its top, or if no such view was
            // ever recorded.
            if (baseDragCallback != null) {
                canDragChild = baseDragCallback.canDrag(appBarLayout);

            } else {
                Reference<View> reference = baseBehavior.lastNestedScrollingChildRef;
                if (reference != null) {
                    View nestedScrollView = reference.get();
                    canDragChild =
                            nestedScrollView != null && nestedScrollView.isShown() && !nestedScrollView.canScrollVertically(-1);

                } else {
                    canDragChild = true;
                }
            }

            dragging = canDragChild && parent.isPointInChildBounds(child, x, y);
            if (dragging) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // Touching during a running fling stops it and intercepts at once.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // The tracker records every event while it exists, including this down.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        int pointerIndex;
        int max;
        boolean canDragChild = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    canDragChild = true;
                    velocityTracker.addMovement(ev);
                    // Velocity is measured in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    AppBarLayout appBarLayout = (AppBarLayout) child;
                    int scrollRange = -appBarLayout.getTotalScrollRange();
                    if (flingRunnable != null) {
                        child.removeCallbacks(this.flingRunnable);
                        flingRunnable = null;
                    }
                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }
                    // The fling moves y from the current offset within a range from minus the
                    // total scroll range up to 0; a scroll range of 300 gives -300 to 0.
                    scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel), 0, 0, scrollRange, 0);
                    // If the fling still has distance to cover, the runnable is posted for the
                    // next animation frame. Otherwise the bar snaps to a child and, with lift on
                    // scroll enabled, updates its lifted state from the first scrolling child.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new FlingRunnable(this, parent, 8, child);
                        ViewCompat.postOnAnimation(child, flingRunnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).snapToChildIfNeeded(parent,
                                appBarLayout);
                        if (appBarLayout.isLiftOnScroll()) {
                            boolean lifted = appBarLayout.shouldLift(
                                    AppBarLayout.BaseBehavior.findFirstScrollingChild(parent)
                            );
                            appBarLayout.setLiftedState(lifted, !appBarLayout.liftableOverride);
                        }
                    }
                }
                // The tracker is recycled and cleared so the next drag obtains a fresh one.
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            // All setup for a down happens in onInterceptTouchEvent.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                int y = (int) ev.getY(pointerIndex);
                // dy is positive when the finger moves up: a move from 200 to 180 gives 20, which
                // lowers the offset by 20.
                int dy = lastTouchY - y;
                lastTouchY = y;
                int downScrollRange =
                        ((AppBarLayout) child).getDownNestedScrollRange();
                // The lower bound is the negated down nested scroll range plus the top inset, so a
                // range of 250 with an inset of 24 gives -226; the upper bound is 0.
                max = -downScrollRange;
                max += ((AppBarLayout) child).getTopInset();
                setHeaderOffsetClamped(parent, child, getScrollOffset() - dy, max, 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = ev.getActionIndex();
                // When a pointer lifts, tracking moves to index 1 if index 0 left, otherwise to
                // index 0, and y is rounded to the nearest pixel.
                activePointerId = ev.getPointerId(pointerIndex == 0 ? 1 : 0);
                lastTouchY = (int) (ev.getY(pointerIndex == 0 ? 1 : 0) + 0.5f);
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Returns true while dragging, or after an up that had a tracker.
        return dragging || canDragChild;
    }

    public abstract int getScrollOffset();

    /**
     * Callers pass the lower bound before the upper bound.
     */
    public abstract int setHeaderOffsetClamped(CoordinatorLayout coordinatorLayout, View view, int scrollOffset, int minOffset, int maxOffset);

    /**
     * Passing the full int range as bounds leaves the offset effectively unbounded.
     */
    public final void setHeaderOffset(CoordinatorLayout coordinatorLayout, View view, int topBottomOffset) {
        setHeaderOffsetClamped(coordinatorLayout, view, topBottomOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
}
