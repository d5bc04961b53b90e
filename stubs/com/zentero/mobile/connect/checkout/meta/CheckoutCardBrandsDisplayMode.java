// Stand-in for the payment SDK's CheckoutCardBrandsDisplayMode (com.zentero.*, not served by any registry).
package com.zentero.mobile.connect.checkout.meta;

public enum CheckoutCardBrandsDisplayMode {
    GROUPED
}
