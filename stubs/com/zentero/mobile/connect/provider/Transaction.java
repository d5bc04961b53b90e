// Stand-in for the payment SDK's transaction (a billing service, not served): the submitted
// parameters, and the type and redirect that the provider gives it.
package com.zentero.mobile.connect.provider;

import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

public class Transaction {
    private final PaymentParams paymentParams;
    TransactionType transactionType;
    String redirectUrl;

    public Transaction(PaymentParams paymentParams) throws PaymentException {
        this.paymentParams = paymentParams;
    }

    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
