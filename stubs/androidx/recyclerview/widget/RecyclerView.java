// Stand-in for recyclerview's RecyclerView: StringHelpers calls its renamed package-private x(), the
// label that describes the view in error messages.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public String x() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
