// Stand-in for the payment SDK's PaymentMethod (com.zentero.*, not served by any registry): a brand,
// or a stored token of that brand.
package com.zentero.mobile.connect.checkout.meta;

import com.zentero.mobile.connect.payment.token.Token;

public class PaymentMethod {
    private final String brand;
    private final String displayableName;
    private final boolean card;
    private final Token token;

    public PaymentMethod(String brand, String displayableName, boolean card, Token token) {
        this.brand = brand;
        this.displayableName = displayableName;
        this.card = card;
        this.token = token;
    }

    public String getBrand() {
        return brand;
    }

    public String getDisplayableName() {
        return displayableName;
    }

    public boolean isCard() {
        return card;
    }

    public boolean isToken() {
        return token != null;
    }

    public Token getToken() {
        return token;
    }
}
