// Stand-in for the view binding the payment SDK generates from zentero_payment_method_selection_fragment
// (com.zentero.*, not served by any registry); the layout is in stubs/res.
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentero.mobile.connect.R;

public final class ZenteroPaymentMethodSelectionFragmentBinding implements ViewBinding {

    public static final class Header {
        public final TextView title;
        public final View closeButton;

        Header(View root) {
            title = root.findViewById(R.id.title);
            closeButton = root.findViewById(R.id.close_button);
        }
    }

    private final View root;
    public final Header header;
    public final View totalAmountView;
    public final TextView totalAmountValue;
    public final TextView paymentTokensSectionTitle;
    public final TextView paymentCardsBrandSectionTitle;
    public final TextView paymentBrandSectionTitle;
    public final RecyclerView paymentTokensRecyclerView;
    public final RecyclerView paymentCardsBrandsRecyclerView;
    public final RecyclerView paymentBrandsRecyclerView;

    private ZenteroPaymentMethodSelectionFragmentBinding(View root) {
        this.root = root;
        // An id missing from the layout leaves a field null here, whereas a generated bind()
        // throws NullPointerException naming the missing required view. A missing header id makes
        // Header's own findViewById calls throw on the null root.
        header = new Header(root.findViewById(R.id.header));
        totalAmountView = root.findViewById(R.id.total_amount_view);
        totalAmountValue = root.findViewById(R.id.total_amount_value);
        paymentTokensSectionTitle = root.findViewById(R.id.payment_tokens_section_title);
        paymentCardsBrandSectionTitle = root.findViewById(R.id.payment_cards_brand_section_title);
        paymentBrandSectionTitle = root.findViewById(R.id.payment_brand_section_title);
        paymentTokensRecyclerView = root.findViewById(R.id.payment_tokens_recycler_view);
        paymentCardsBrandsRecyclerView = root.findViewById(R.id.payment_cards_brands_recycler_view);
        paymentBrandsRecyclerView = root.findViewById(R.id.payment_brands_recycler_view);
    }

    public static ZenteroPaymentMethodSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zentero_payment_method_selection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ZenteroPaymentMethodSelectionFragmentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
