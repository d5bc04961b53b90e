/*
 * Shows card brands as a grid of logo tiles for the grouped card section, reading each tile's logo
 * from the shared ImageLoader by brand. Item storage and selection come from PaymentMethodAdapter
 * and its base class. This class only inflates the grid item and binds the logo, and refreshes
 * arrive through the inherited onImageLoaded.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodGridItemBinding;

class CardBrandGridAdapter
    extends PaymentMethodAdapter<ZenteroPaymentMethodGridItemBinding> {

    public CardBrandGridAdapter(@NonNull PaymentMethod[] items, @NonNull OnItemSelectedListener<PaymentMethod> listener) {
        super(items, listener);
    }

    @NonNull
    @Override
    public ZenteroPaymentMethodGridItemBinding onCreateBinding(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself when
        // it lays out the holder.
        return ZenteroPaymentMethodGridItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder<ZenteroPaymentMethodGridItemBinding> holder, int position) {
        // If the logo is not cached yet, a reused holder's logo is cleared and the progress indicator
        // shown. onImageLoaded later rebinds this position, and the logo is applied then.
        PaymentMethod paymentMethod = items[position];
        applyLogo(holder, ImageLoader.getInstance(holder.itemView.getContext()).getImage(paymentMethod.getBrand()));
    }

    /**
     * Image and indicator are set together so a recycled tile never keeps another brand's logo or
     * a stale spinner.
     */
    private static void applyLogo(ViewHolder<ZenteroPaymentMethodGridItemBinding> holder, Bitmap bitmap) {
        holder.getBinding().logo.setImageBitmap(bitmap);
        holder.getBinding().progress.setVisibility(bitmap != null ? View.GONE : View.VISIBLE);
    }
}
