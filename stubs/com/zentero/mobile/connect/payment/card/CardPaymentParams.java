// Stand-in for the payment SDK's card parameters (a billing service, not served).
package com.zentero.mobile.connect.payment.card;

import com.zentero.mobile.connect.exception.PaymentError;
import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;
import java.util.Calendar;

public class CardPaymentParams extends PaymentParams {
    private final String number;

    public CardPaymentParams(String checkoutId, String paymentBrand, String number, String holder,
                             String expiryMonth, String expiryYear, String cvv) throws PaymentException {
        super(checkoutId, paymentBrand);
        if (number == null || !number.matches("\\d{12,19}")) {
            throw new PaymentException(new PaymentError(PaymentError.ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID, "Invalid card number"));
        }
        this.number = number;
    }

    public static boolean isCardExpired(String month, String year) {
        Calendar now = Calendar.getInstance();
        int y = Integer.parseInt(year), m = Integer.parseInt(month);
        if (y < 100) y += 2000;
        return y < now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1);
    }

    @Override
    public String toString() {
        return "CardPaymentParams{brand=" + getPaymentBrand() + ", number=**** " + number.substring(number.length() - 4) + "}";
    }
}
