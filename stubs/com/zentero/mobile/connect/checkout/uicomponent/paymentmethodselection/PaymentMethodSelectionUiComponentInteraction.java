// Stand-in for the payment SDK's PaymentMethodSelectionUiComponentInteraction (com.zentero.*, not served by
// any registry): what the checkout gives the payment-method screen and takes back from it.
package com.zentero.mobile.connect.checkout.uicomponent.paymentmethodselection;

import com.zentero.mobile.connect.checkout.meta.CheckoutSettings;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.payment.CheckoutInfo;

public interface PaymentMethodSelectionUiComponentInteraction {
    CheckoutSettings getCheckoutSettings();

    CheckoutInfo getCheckoutInfo();

    PaymentMethod[] getPaymentMethods();

    void closeCheckout();

    void onPaymentMethodSelected(PaymentMethod paymentMethod);
}
