// Stand-in for the view binding the payment SDK generates from zentero_payment_method_list_item
// (com.zentero.*, not served by any registry); the layout is in stubs/res.
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentero.mobile.connect.R;

public final class ZenteroPaymentMethodListItemBinding implements ViewBinding {
    private final View root;
    public final ImageView paymentBrandImage;
    public final View loadingPanel;
    public final TextView paymentBrandTitle;

    private ZenteroPaymentMethodListItemBinding(View root) {
        this.root = root;
        // An id missing from the layout leaves a field null here, whereas a generated bind()
        // throws NullPointerException for a missing required view.
        paymentBrandImage = root.findViewById(R.id.payment_brand_image);
        loadingPanel = root.findViewById(R.id.loading_panel);
        paymentBrandTitle = root.findViewById(R.id.payment_brand_title);
    }

    public static ZenteroPaymentMethodListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zentero_payment_method_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ZenteroPaymentMethodListItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
