/*
 * Declares one callback signalling that a notification was received.
 */
package za.co.gartetia.flapp.firebase

interface WebengageServiceCallbacks {
    fun notificationReceived()
}
