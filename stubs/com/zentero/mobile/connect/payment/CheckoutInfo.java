// Stand-in for the payment SDK's checkout info (a billing service, not served).
package com.zentero.mobile.connect.payment;

public class CheckoutInfo {
    private final String resourcePath;
    private final String currencyCode;
    private final double amount;

    public CheckoutInfo(String resourcePath, String currencyCode, double amount) {
        this.resourcePath = resourcePath;
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getAmount() {
        return amount;
    }
}
