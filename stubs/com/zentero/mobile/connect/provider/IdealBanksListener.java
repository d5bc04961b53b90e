// Stand-in for the payment SDK (a billing service, not served): the iDEAL bank list listener.
package com.zentero.mobile.connect.provider;

import com.zentero.mobile.connect.exception.PaymentError;

public interface IdealBanksListener {
    void idealBanksRequestFailed(PaymentError error);
}
