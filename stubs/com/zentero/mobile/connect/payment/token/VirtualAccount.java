// Stand-in for the payment SDK's token VirtualAccount (com.zentero.*, not served by any registry).
package com.zentero.mobile.connect.payment.token;

public class VirtualAccount {
    private final String accountId;

    public VirtualAccount(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
