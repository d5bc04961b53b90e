// Stand-in for the payment SDK (a billing service, not served): the card BIN lookup listener.
package com.zentero.mobile.connect.provider.listener;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.model.BinInfo;

public interface BinInfoListener {
    void onResult(BinInfo result, PaymentError error);
}
