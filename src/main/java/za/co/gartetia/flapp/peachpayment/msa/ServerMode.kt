/*
 * Selects between test and live server environments for a RequestData.
 */
package za.co.gartetia.flapp.peachpayment.msa

internal enum class ServerMode {
    TEST, LIVE
}
