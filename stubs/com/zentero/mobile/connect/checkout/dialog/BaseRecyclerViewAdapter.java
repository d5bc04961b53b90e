// Stand-in for the payment SDK's BaseRecyclerViewAdapter (com.zentero.*, not served by any registry):
// one row per item, each row built from onCreateBinding; a click on a row hands its item to the listener.
package com.zentero.mobile.connect.checkout.dialog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseRecyclerViewAdapter<I, T extends ViewBinding>
        extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder<T>> {

    public interface OnItemSelectedListener<I> {
        void onItemSelected(I item);
    }

    public static class ViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
        private final T binding;

        public ViewHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public T getBinding() {
            return binding;
        }
    }

    protected final I[] items;
    private final OnItemSelectedListener<I> listener;

    public BaseRecyclerViewAdapter(I[] items, OnItemSelectedListener<I> listener) {
        this.items = items;
        this.listener = listener;
    }

    public abstract T onCreateBinding(@NonNull ViewGroup viewGroup);

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder<T> holder = new ViewHolder<>(onCreateBinding(parent));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemSelected(items[position]);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
