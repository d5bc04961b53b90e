// Stand-in for recyclerview's RecyclerView: StringHelpers calls its package-private exceptionLabel(), the
// label that describes the view in error messages.
// Shadowing it leaves the library's other classes unusable, so the payment-method screen's members are
// here too: one row per item from the adapter, rebound when the adapter says an item changed, laid out one under
// another, or in the columns of a GridLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter<?> adapter;
    private LayoutManager layout;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int columns = columns();
        // Every item is measured and laid out at width/columns, with the remainder dropped (1000
        // px over 3 columns gives 333 px each), unlike RecyclerView, which lays out only the items
        // that fit.
        int column = MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int first = 0; first < getChildCount(); first += columns) {
            int row = 0;
            for (int i = first; i < Math.min(first + columns, getChildCount()); i++) {
                View child = getChildAt(i);
                LayoutParams params = child.getLayoutParams();
                child.measure(getChildMeasureSpec(column, 0, params.width), getChildMeasureSpec(unspecified, 0, params.height));
                row = Math.max(row, child.getMeasuredHeight());
            }
            height += row;
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int top = 0;
        for (int first = 0; first < getChildCount(); first += columns) {
            int row = 0;
            for (int i = first; i < Math.min(first + columns, getChildCount()); i++) {
                View child = getChildAt(i);
                int left = (i - first) * ((r - l) / columns);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                row = Math.max(row, child.getMeasuredHeight());
            }
            top += row;
        }
    }

    private int columns() {
        return layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
    }

    public String exceptionLabel() {
        // RecyclerView's label also names the adapter and the layout manager.
        return " " + super.toString() + ", context:" + getContext();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws here, though RecyclerView accepts one, and all rows are created at
        // once with view type 0 and never recycled.
        adapter.recyclerView = this;
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
            bind(i);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        ((Adapter) adapter).onBindViewHolder(holder, position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyItemChanged(int position) {
            if (recyclerView != null && recyclerView.adapter == this) {
                // Rebinds at once, where RecyclerView applies the change on its next layout pass.
                recyclerView.bind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
