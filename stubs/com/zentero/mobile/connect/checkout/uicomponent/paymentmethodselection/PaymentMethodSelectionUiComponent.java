// Stand-in for the payment SDK's PaymentMethodSelectionUiComponent (com.zentero.*, not served by any registry).
package com.zentero.mobile.connect.checkout.uicomponent.paymentmethodselection;

public interface PaymentMethodSelectionUiComponent {
    void onUiComponentCreated(PaymentMethodSelectionUiComponentInteraction interaction);
}
