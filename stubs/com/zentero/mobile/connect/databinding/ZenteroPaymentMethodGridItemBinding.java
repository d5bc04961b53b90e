// Stand-in for the view binding the payment SDK generates from zentero_payment_method_grid_item
// (com.zentero.*, not served by any registry); the layout is in stubs/res.
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zentero.mobile.connect.R;

public final class ZenteroPaymentMethodGridItemBinding implements ViewBinding {
    private final View root;
    public final ImageView logo;
    public final View progress;

    private ZenteroPaymentMethodGridItemBinding(View root) {
        this.root = root;
        // An id missing from the layout leaves a field null here, whereas a generated bind()
        // throws NullPointerException for a missing required view.
        logo = root.findViewById(R.id.logo);
        progress = root.findViewById(R.id.progress);
    }

    public static ZenteroPaymentMethodGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zentero_payment_method_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ZenteroPaymentMethodGridItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
