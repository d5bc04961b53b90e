// Stand-in for the payment SDK's token BankAccount (com.zentero.*, not served by any registry).
package com.zentero.mobile.connect.payment.token;

public class BankAccount {
    private final String iban;

    public BankAccount(String iban) {
        this.iban = iban;
    }

    public String getIban() {
        return iban;
    }
}
