// Stand-in for recyclerview's GridLayoutManager (RecyclerView is stood in, see there): the layout manager
// the payment-method screen hands its card-brand grid; RecyclerView lays its rows out in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }
}
