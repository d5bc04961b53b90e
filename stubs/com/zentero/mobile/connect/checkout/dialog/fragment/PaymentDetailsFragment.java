// Stand-in for the payment SDK's PaymentDetailsFragment (com.zentero.*, not served): h0 is its renamed
// click handler; it keeps the clicked view and the interaction it was given.
package com.zentero.mobile.connect.checkout.dialog.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentero.mobile.connect.checkout.uicomponent.PaymentDetailsUiComponentInteraction;

public class PaymentDetailsFragment extends Fragment {
    public View clickedView;
    public PaymentDetailsUiComponentInteraction interaction;

    public static void h0(PaymentDetailsFragment fragment, PaymentDetailsUiComponentInteraction interaction, View view) {
        fragment.clickedView = view;
        fragment.interaction = interaction;
    }
}
