// Stand-in for the payment SDK's provider, a billing service (not served). It reads checkouts from the
// merchant-server stand-in, which plays the payment platform too, and answers unpaid: a transaction
// fails unless a test's own call has set approvedAs, the type an approved payment completes with.
package com.zentero.mobile.connect.provider;

import android.content.Context;
import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.CheckoutInfo;
import java.util.Map;
import merchantserver.MerchantServer;

public class OppPaymentProvider {
    /** Null: every payment is declined. Only a test sets it. */
    public static TransactionType approvedAs;
    public final Connect.ProviderMode providerMode;
    private ThreeDSWorkflowListener threeDSWorkflowListener;

    public OppPaymentProvider(Context context, Connect.ProviderMode providerMode) {
        this.providerMode = providerMode;
    }

    public void setThreeDSWorkflowListener(ThreeDSWorkflowListener listener) {
        threeDSWorkflowListener = listener;
    }

    public void requestCheckoutInfo(String checkoutId, ITransactionListener listener) throws PaymentException {
        if (checkoutId == null || checkoutId.isEmpty()) {
            throw new PaymentException(new PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "No checkout id"));
        }
        Map<String, String> checkout = MerchantServer.checkout(checkoutId);
        if (checkout == null) {
            listener.paymentConfigRequestFailed(new PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "Unknown checkout " + checkoutId));
        } else {
            listener.paymentConfigRequestSucceeded(new CheckoutInfo(MerchantServer.resourcePath(checkoutId),
                    checkout.get("currency"), Double.parseDouble(checkout.get("amount"))));
        }
    }

    public void submitTransaction(Transaction transaction, ITransactionListener listener) throws PaymentException {
        String checkoutId = transaction.getPaymentParams().getCheckoutId();
        if (MerchantServer.checkout(checkoutId) == null) {
            throw new PaymentException(new PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "Unknown checkout " + checkoutId));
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
}
