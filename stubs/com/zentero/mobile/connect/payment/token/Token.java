// Stand-in for the payment SDK's Token (com.zentero.*, not served by any registry): a stored card, bank
// account or virtual account.
package com.zentero.mobile.connect.payment.token;

public class Token {
    private final Card card;
    private final BankAccount bankAccount;
    private final VirtualAccount virtualAccount;

    public Token(Card card, BankAccount bankAccount, VirtualAccount virtualAccount) {
        this.card = card;
        this.bankAccount = bankAccount;
        this.virtualAccount = virtualAccount;
    }

    public Card getCard() {
        return card;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public VirtualAccount getVirtualAccount() {
        return virtualAccount;
    }
}
