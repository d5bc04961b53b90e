// Stand-in for the payment SDK's token Card (com.zentero.*, not served by any registry).
package com.zentero.mobile.connect.payment.token;

public class Card {
    private final String last4Digits;
    private final String expiryMonth;
    private final String expiryYear;

    public Card(String last4Digits, String expiryMonth, String expiryYear) {
        this.last4Digits = last4Digits;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }
}
