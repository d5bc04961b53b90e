// Stand-in for the payment SDK's CheckoutSettings (com.zentero.*, not served by any registry): the two
// settings the payment-method screen reads.
package com.zentero.mobile.connect.checkout.meta;

public class CheckoutSettings {
    private final boolean totalAmountRequired;
    private final CheckoutCardBrandsDisplayMode cardBrandsDisplayMode;

    public CheckoutSettings(boolean totalAmountRequired, CheckoutCardBrandsDisplayMode cardBrandsDisplayMode) {
        this.totalAmountRequired = totalAmountRequired;
        this.cardBrandsDisplayMode = cardBrandsDisplayMode;
    }

    public boolean isTotalAmountRequired() {
        return totalAmountRequired;
    }

    public CheckoutCardBrandsDisplayMode getCardBrandsDisplayMode() {
        return cardBrandsDisplayMode;
    }
}
