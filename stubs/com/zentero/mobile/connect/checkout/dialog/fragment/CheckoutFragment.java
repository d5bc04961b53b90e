// Stand-in for the payment SDK's CheckoutFragment (com.zentero.*, not served by any registry):
// a Fragment holding the view binding that its subclass inflates.
package com.zentero.mobile.connect.checkout.dialog.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class CheckoutFragment<B extends ViewBinding> extends Fragment {
    protected B binding;

    public B getBinding() {
        return binding;
    }
}
