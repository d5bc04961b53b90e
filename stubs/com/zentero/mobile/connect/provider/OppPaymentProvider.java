// Stand-in for the payment SDK (a billing service, not served): its request lambda bridges keep each request and answer it failed (unpaid).
package com.zentero.mobile.connect.provider;

import android.content.Context;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.provider.listener.ResponseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OppPaymentProvider {
    public final Connect.ProviderMode providerMode;
    public final List<String> requests = new ArrayList<>();

    public OppPaymentProvider(Context context, Connect.ProviderMode providerMode) {
        this.providerMode = providerMode;
    }

    private static PaymentError unknown(String request) {
        return new PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "Unknown checkout for " + request);
    }

    public static void o(OppPaymentProvider p, String checkoutId, IdealBanksListener listener) {
        p.requests.add("idealBanks " + checkoutId);
        listener.idealBanksRequestFailed(unknown(checkoutId));
    }

    public static void l(OppPaymentProvider p, String[] checkoutIds, ITransactionListener listener) {
        p.requests.add("checkouts " + Arrays.toString(checkoutIds));
        listener.paymentConfigRequestFailed(unknown(Arrays.toString(checkoutIds)));
    }

    public static void g(OppPaymentProvider p, String checkoutId, ResponseListener listener) {
        p.requests.add("response " + checkoutId);
        listener.onError(unknown(checkoutId));
    }

    public static void h(OppPaymentProvider p, String checkoutId, ITransactionListener listener) {
        p.requests.add("checkoutInfo " + checkoutId);
        listener.paymentConfigRequestFailed(unknown(checkoutId));
    }
}
