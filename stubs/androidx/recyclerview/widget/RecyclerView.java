// Stands in for androidx.recyclerview's RecyclerView: app.log.StringHelpers calls its renamed member x() (a text of the view's state), which the published class does not have.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public String x() {
        return " children:" + getChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
