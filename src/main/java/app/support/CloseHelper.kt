/*
 * Closes an AutoCloseable and lets any exception from close propagate to the caller.
 */
package app.support

object CloseHelper {
    @JvmStatic
    fun closeResource(resource: AutoCloseable) = resource.close()
}
