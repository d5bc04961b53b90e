/*
 * Its function type matches a coroutine completion handler, which receives the cause that ended
 * the Deferred.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

// Settles a future's completer from the outcome of a finished Deferred.
class CompleterCompletionHandler(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<*>,
) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            // A null cause means the Deferred completed normally, so getCompleted returns the
            // value without throwing. A cancellation gives a cancelled future, and any other cause
            // becomes the future's exception.
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
