// Stand-in for the payment SDK's transaction listener (a billing service, not served).
package com.zentero.mobile.connect.provider;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.payment.CheckoutInfo;

public interface ITransactionListener {
    default void paymentConfigRequestSucceeded(CheckoutInfo checkoutInfo) {
    }

    default void paymentConfigRequestFailed(PaymentError paymentError) {
    }

    void transactionCompleted(Transaction transaction);

    void transactionFailed(Transaction transaction, PaymentError paymentError);
}
