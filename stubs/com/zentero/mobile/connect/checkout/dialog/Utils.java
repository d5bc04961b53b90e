// Stand-in for the payment SDK's Utils (com.zentero.*, not served by any registry): the amount and the
// masked card, IBAN and e-mail texts of the payment-method screen.
package com.zentero.mobile.connect.checkout.dialog;

import com.zentero.mobile.connect.payment.token.Card;

import java.util.Locale;

public final class Utils {

    public static String getFormattedAmount(double amount, String currencyCode) {
        return String.format(Locale.ROOT, "%.2f %s", amount, currencyCode);
    }

    public static String getFormattedCardExpirationDate(Card card) {
        String year = card.getExpiryYear();
        return card.getExpiryMonth() + "/" + year.substring(Math.max(0, year.length() - 2));
    }

    public static String maskCardNumber(String last4Digits) {
        return "**** " + last4Digits;
    }

    public static String maskIban(String iban) {
        int keep = Math.min(4, iban.length());
        return "*".repeat(iban.length() - keep) + iban.substring(iban.length() - keep);
    }

    public static String maskEmail(String email) {
        int at = Math.max(1, email.indexOf('@'));
        return email.charAt(0) + "*".repeat(at - 1) + email.substring(at);
    }
}
