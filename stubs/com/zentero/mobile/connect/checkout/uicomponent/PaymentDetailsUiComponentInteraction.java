// Stand-in for the payment SDK's PaymentDetailsUiComponentInteraction (com.zentero.*, not served),
// used as a type.
package com.zentero.mobile.connect.checkout.uicomponent;

public interface PaymentDetailsUiComponentInteraction {
}
