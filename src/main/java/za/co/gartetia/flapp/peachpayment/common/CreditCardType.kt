/*
 * Tells card brands apart with regular expressions. detect strips separators and returns the first
 * entry, in declaration order, whose pattern matches the whole digit string.
 */
package za.co.gartetia.flapp.peachpayment.common

/**
 * Card brands told apart by the number's prefix and length.
 */
enum class CreditCardType(private val pattern: Regex) {
    /**
     * A 4, then 12 digits, then zero, one or two groups of three, so Visa numbers have 13, 16 or
     * 19 digits.
     */
    VISA(Regex("^4\\d{12}(\\d{3}){0,2}$")),
    MASTERCARD(Regex("^(5[1-5]\\d{2}|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d{12}$")),
    AMERICAN_EXPRESS(Regex("^3[47]\\d{13}$")),
    DINERS_CLUB(Regex("^3(0[0-5]|[68]\\d)\\d{11,16}$")),
    DISCOVER(Regex("^6(011|5\\d{2}|4[4-9]\\d)\\d{12,15}$")),
    JCB(Regex("^35(2[89]|[3-8]\\d)\\d{12,15}$"));

    companion object {
        /**
         * Spaces and dashes are ignored; null when no brand matches.
         */
        fun detect(cardNumber: String): CreditCardType? {
            // Only spaces and dashes are removed, so other separators such as dots stay in and no
            // brand matches.
            val digits = cardNumber.replace(Regex("[ -]"), "")
            return values().firstOrNull { it.pattern.matches(digits) }
        }
    }
}
