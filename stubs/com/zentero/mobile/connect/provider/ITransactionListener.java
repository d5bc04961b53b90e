// Stand-in for the payment SDK (a billing service, not served): its transaction listener.
package com.zentero.mobile.connect.provider;

import com.zentero.mobile.connect.exception.PaymentError;

public interface ITransactionListener {
    default void paymentConfigRequestFailed(PaymentError paymentError) {
    }
}
