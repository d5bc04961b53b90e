/*
 * Adapts a plain Kotlin function to the AndroidX Consumer interface, passing nulls through as
 * well.
 */
package app.callback

import androidx.core.util.Consumer

// Hands every value it accepts to [sink].
class ListenerConsumer(private val sink: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) = sink(value)
}
