// Stand-in for customview's package-private FocusStrategy: MultiRoleDefaults (com.bumptech.glide) implements its BoundsAdapter.
package androidx.customview.widget;

import android.graphics.Rect;

public final class FocusStrategy {
    public interface BoundsAdapter<T> {
        void obtainBounds(T data, Rect outBounds);
    }
}
