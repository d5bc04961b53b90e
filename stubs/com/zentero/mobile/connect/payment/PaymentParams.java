// Stand-in for the payment SDK's PaymentParams (com.zentero.*, not served by any registry): the checkout
// and brand a payment is for, and where the shopper returns to.
package com.zentero.mobile.connect.payment;

public class PaymentParams {
    private final String checkoutId;
    private final String paymentBrand;
    private String shopperResultUrl;

    public PaymentParams(String checkoutId, String paymentBrand) {
        this.checkoutId = checkoutId;
        this.paymentBrand = paymentBrand;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    public void setShopperResultUrl(String shopperResultUrl) {
        this.shopperResultUrl = shopperResultUrl;
    }

    public String getShopperResultUrl() {
        return shopperResultUrl;
    }
}
