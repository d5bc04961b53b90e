// Stand-in for the payment SDK's CheckoutInfo (com.zentero.*, not served by any registry): a checkout's
// amount and currency.
package com.zentero.mobile.connect.payment;

public class CheckoutInfo {
    private final double amount;
    private final String currencyCode;

    public CheckoutInfo(double amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
