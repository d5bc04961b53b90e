/*
 * Restores the current thread's interrupt status when handed an InterruptedException and does
 * nothing for any other throwable.
 */
package app.log

object ErrorHelpers {
    // A caught InterruptedException must not lose the thread's interrupt flag.
    @JvmStatic
    fun handleCaught(t: Throwable) {
        if (t is InterruptedException) Thread.currentThread().interrupt()
    }
}
