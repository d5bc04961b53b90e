// Stand-in for the payment SDK's CardPaymentDetailsFragment (com.zentero.*, not served): r0 is its
// renamed click handler; it keeps the clicked view and the billing address it was given.
package com.zentero.mobile.connect.checkout.dialog.fragment.card;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentero.mobile.connect.payment.BillingAddress;

public class CardPaymentDetailsFragment extends Fragment {
    public View clickedView;
    public BillingAddress billingAddress;

    public static void r0(CardPaymentDetailsFragment fragment, BillingAddress billingAddress, View view) {
        fragment.clickedView = view;
        fragment.billingAddress = billingAddress;
    }
}
