/*
 * Connects the controller's status listeners to a producer scope. invoke always registers the
 * rear-display status consumer, and registers the presentation consumer only when controller.b
 * exceeds 2. It then suspends in awaitClose until the scope closes, and removes the same listeners
 * under the same check.
 */
package app.window

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.extensions.core.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class WindowAreaStatusProducer(
    val controller: WindowAreaControllerImpl,
) {

    suspend operator fun invoke(producerScope: ProducerScope<Any?>) {
        // Both consumers are built once because the remove calls must receive the very instances
        // that were added.
        val baseConsumer = TaggedCallback(0, controller, producerScope) as Consumer<Int>
        val statusConsumer = WindowAreaStatusConsumer(controller, producerScope) as Consumer<ExtensionWindowAreaStatus>

        controller.a.addRearDisplayStatusListener(baseConsumer)

        val apiLevel = controller.b

        if (apiLevel > 2) {
            controller.a.addRearDisplayPresentationStatusListener(statusConsumer)
        }
        producerScope.awaitClose {
            controller.a.removeRearDisplayStatusListener(baseConsumer)
            if (controller.b > 2) {
                controller.a.removeRearDisplayPresentationStatusListener(statusConsumer)
            }
        }
    }
}
