/*
 * Renders payment methods as list rows with a brand logo and the method's displayable name. Logos
 * are read from the shared ImageLoader by brand, and the inherited onImageLoaded rebinds a row
 * once its logo arrives.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodListItemBinding;

class PaymentBrandListAdapter
    extends PaymentMethodAdapter<ZenteroPaymentMethodListItemBinding> {

    public PaymentBrandListAdapter(@NonNull PaymentMethod[] items, @NonNull OnItemSelectedListener<PaymentMethod> listener) {
        super(items, listener);
    }

    @NonNull
    @Override
    public ZenteroPaymentMethodListItemBinding onCreateBinding(@NonNull ViewGroup viewGroup) {
        return ZenteroPaymentMethodListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder<ZenteroPaymentMethodListItemBinding> holder, int position) {
        PaymentMethod paymentMethod = items[position];
        // A missing logo clears the image and shows the loading panel until the image loader
        // notifies the adapter and this row is bound again.
        applyBrandImage(holder, ImageLoader.getInstance(holder.itemView.getContext()).getImage(paymentMethod.getBrand()));
        // The title is written on every bind because holders are recycled between positions.
        holder.getBinding().paymentBrandTitle.setText(paymentMethod.getDisplayableName());
        // The row's content description repeats the displayable name, so accessibility services
        // read the same text the title shows.
        holder.itemView.setContentDescription(paymentMethod.getDisplayableName());
    }

    /**
     * A null bitmap leaves the image empty and shows the loading panel, while a loaded bitmap
     * hides the panel.
     */
    private static void applyBrandImage(ViewHolder<ZenteroPaymentMethodListItemBinding> holder, Bitmap bitmap) {
        holder.getBinding().paymentBrandImage.setImageBitmap(bitmap);
        holder.getBinding().loadingPanel.setVisibility(bitmap != null ? View.GONE : View.VISIBLE);
    }
}
