/*
 * Common base for the selection adapters that adds ImageLoader.Listener, so a finished logo
 * download refreshes the rows that need it. The fragment registers each adapter with the loader
 * while it is started.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentero.mobile.connect.checkout.dialog.BaseRecyclerViewAdapter;
import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;

abstract class PaymentMethodAdapter<T extends ViewBinding>
    extends BaseRecyclerViewAdapter<PaymentMethod, T> implements ImageLoader.Listener {

    public PaymentMethodAdapter(@NonNull PaymentMethod[] items, @NonNull OnItemSelectedListener<PaymentMethod> listener) {
        super(items, listener);
    }

    @Override
    public void onImageLoaded(@NonNull String brand) {
        // Every item with the matching brand is refreshed, since several can share one brand.
        int pos = 0;
        for (PaymentMethod method : items) {
            if (method.getBrand().equals(brand)) {
                // pos tracks the array index, so a brand matching items 0 and 2 notifies positions
                // 0 and 2, which rebinds both rows.
                notifyItemChanged(pos);
            }
            pos++;
        }
    }
}
