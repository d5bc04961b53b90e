// Stand-in for the payment SDK (a billing service, not served): its BIN lookup lambda bridge a(), which keeps the last answer for the card number it asked about.
package com.zentero.mobile.connect.checkout.uicomponent.card;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.model.BinInfo;

public class CardUiViewModel {
    public String bin;
    public BinInfo binInfo;
    public PaymentError binError;

    public static void a(CardUiViewModel vm, String bin, BinInfo info, PaymentError error) {
        vm.bin = bin;
        vm.binInfo = info;
        vm.binError = error;
    }
}
