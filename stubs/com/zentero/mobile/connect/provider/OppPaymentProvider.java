// Stand-in for the payment SDK's provider, a billing service (not served). It reads checkouts from the
// merchant-server stand-in, which plays the payment platform too, and answers unpaid: a transaction
// fails unless a test's own call has set approvedAs, the type an approved payment completes with.
// o, l, g and h are its renamed request bridges; each keeps the request it was given.
package com.zentero.mobile.connect.provider;

import android.content.Context;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.CheckoutInfo;
import com.zentero.mobile.connect.provider.listener.ResponseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import merchantserver.MerchantServer;

public class OppPaymentProvider {
    /** Null: every payment is declined. Only a test sets it. */
    public static TransactionType approvedAs;
    public final List<String> requests = new ArrayList<>();

    public OppPaymentProvider(Context context, Connect.ProviderMode providerMode) {
    }

    /** No 3-D Secure challenge is ever run here, so the listener is not kept. */
    public void setThreeDSWorkflowListener(ThreeDSWorkflowListener listener) {
    }

    public void requestCheckoutInfo(String checkoutId, ITransactionListener listener) throws PaymentException {
        if (checkoutId == null || checkoutId.isEmpty()) {
            throw new PaymentException(new PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "No checkout id"));
        }
        checkoutInfo(checkoutId, listener);
    }

    private static void checkoutInfo(String checkoutId, ITransactionListener listener) {
        Map<String, String> checkout = MerchantServer.checkout(checkoutId);
        if (checkout == null) {
            listener.paymentConfigRequestFailed(unknown(checkoutId));
        } else {
            listener.paymentConfigRequestSucceeded(new CheckoutInfo(MerchantServer.resourcePath(checkoutId),
                    checkout.get("currency"), Double.parseDouble(checkout.get("amount"))));
        }
    }

    public void submitTransaction(Transaction transaction, ITransactionListener listener) throws PaymentException {
        String checkoutId = transaction.getPaymentParams().getCheckoutId();
        if (MerchantServer.checkout(checkoutId) == null) {
            throw new PaymentException(unknown(checkoutId));
        }
        if (approvedAs == null) {
            listener.transactionFailed(transaction, new PaymentError(PaymentError.ErrorCode.ERROR_CODE_TRANSACTION_ABORTED, "Payment declined"));
            return;
        }
        MerchantServer.recordPayment(checkoutId, transaction.getPaymentParams().getPaymentBrand());
        transaction.transactionType = approvedAs;
        if (approvedAs == TransactionType.ASYNC) {
            transaction.redirectUrl = transaction.getPaymentParams().getShopperResultUrl();
        }
        listener.transactionCompleted(transaction);
    }

    private static PaymentError unknown(String checkoutId) {
        return new PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "Unknown checkout " + checkoutId);
    }

    public static void o(OppPaymentProvider p, String checkoutId, IdealBanksListener listener) {
        p.requests.add("idealBanks " + checkoutId);
        listener.idealBanksRequestFailed(MerchantServer.checkout(checkoutId) == null ? unknown(checkoutId)
                : new PaymentError(PaymentError.ErrorCode.ERROR_CODE_TRANSACTION_ABORTED, "No iDEAL banks for " + checkoutId));
    }

    public static void l(OppPaymentProvider p, String[] checkoutIds, ITransactionListener listener) {
        p.requests.add("checkouts " + Arrays.toString(checkoutIds));
        for (String checkoutId : checkoutIds) checkoutInfo(checkoutId, listener);
    }

    public static void g(OppPaymentProvider p, String checkoutId, ResponseListener listener) {
        p.requests.add("response " + checkoutId);
        if (MerchantServer.checkout(checkoutId) == null) listener.onError(unknown(checkoutId));
    }

    public static void h(OppPaymentProvider p, String checkoutId, ITransactionListener listener) {
        p.requests.add("checkoutInfo " + checkoutId);
        checkoutInfo(checkoutId, listener);
    }
}
