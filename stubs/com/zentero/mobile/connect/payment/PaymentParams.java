// Stand-in for the payment SDK's payment parameters (a billing service, not served).
package com.zentero.mobile.connect.payment;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;

public class PaymentParams {
    private final String checkoutId;
    private final String paymentBrand;
    private String shopperResultUrl;

    public PaymentParams(String checkoutId, String paymentBrand) throws PaymentException {
        if (checkoutId == null || checkoutId.isEmpty()) {
            throw new PaymentException(new PaymentError(PaymentError.ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID, "No checkout id"));
        }
        this.checkoutId = checkoutId;
        this.paymentBrand = paymentBrand;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    public void setShopperResultUrl(String url) {
        shopperResultUrl = url;
    }

    public String getShopperResultUrl() {
        return shopperResultUrl;
    }
}
