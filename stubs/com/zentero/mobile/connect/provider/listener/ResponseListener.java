// Stand-in for the payment SDK (a billing service, not served): a request's response listener.
package com.zentero.mobile.connect.provider.listener;

import com.zentero.mobile.connect.exception.PaymentError;

public interface ResponseListener {
    void onError(PaymentError error);
}
