/*
 * A CoordinatorLayout behavior that remembers how far it has shifted its view, so each later call
 * moves the view only by the difference.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A behavior that moves its view vertically by an offset it keeps.
 */
public class OffsetBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Writing this field directly does not move the view, so afterwards the field and the view's
     * position no longer match.
     */
    public int topAndBottomOffset;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }

    /** Moves the view to the offset; returns whether it moved. */
    public boolean setTopAndBottomOffset(View view, int offset) {
        if (offset == topAndBottomOffset) {
            return false;
        }
        // Moves by the change, not to the target value. Going from offset 10 to 25 shifts the view
        // 15 pixels down, and going back to 10 shifts it 15 pixels up.
        view.offsetTopAndBottom(offset - topAndBottomOffset);
        topAndBottomOffset = offset;
        return true;
    }
}
