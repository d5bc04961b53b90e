// Stand-in for recyclerview's GridLayoutManager (RecyclerView is stood in, see there): the layout manager
// the payment-method screen hands its card-brand grid; nothing reads its span count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}
