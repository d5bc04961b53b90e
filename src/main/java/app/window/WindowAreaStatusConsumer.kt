/*
 * Passes each rear-display presentation status to controller.d, then sends a copied list of the
 * controller's current window-area info through the producer scope's channel without suspending.
 */
package app.window

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.extensions.core.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

class WindowAreaStatusConsumer(
    val controller: WindowAreaControllerImpl,
    val scope: ProducerScope<Any?>,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        val rawStatus = value as ExtensionWindowAreaStatus
        controller.d(rawStatus)
        scope.channel.trySend(controller.currentWindowAreaInfoMap.values.toList())
    }
}
