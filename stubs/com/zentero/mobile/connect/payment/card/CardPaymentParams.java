// Stand-in for the payment SDK's CardPaymentParams (com.zentero.*, not served by any registry): the card
// details of a payment, and whether a card's expiry month has passed.
package com.zentero.mobile.connect.payment.card;

import com.zentero.mobile.connect.exception.PaymentException;
import com.zentero.mobile.connect.payment.PaymentParams;

import java.time.YearMonth;

public class CardPaymentParams extends PaymentParams {
    private final String number;
    private final String holder;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public CardPaymentParams(String checkoutId, String paymentBrand, String number, String holder,
                             String expiryMonth, String expiryYear, String cvv) throws PaymentException {
        super(checkoutId, paymentBrand);
        this.number = number;
        this.holder = holder;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    public String getNumber() {
        return number;
    }

    public String getHolder() {
        return holder;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public static boolean isCardExpired(String month, String year) {
        try {
            int y = Integer.parseInt(year.trim());
            YearMonth expiry = YearMonth.of(y < 100 ? 2000 + y : y, Integer.parseInt(month.trim()));
            return expiry.isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return true;
        }
    }
}
