// Stand-in for kotlinx-serialization-json's private defer (see kotlinx.serialization.KSerializer): a
// descriptor that is built on first use.
package kotlinx.serialization.json

import kotlinx.serialization.descriptors.SerialDescriptor

fun defer(deferred: () -> SerialDescriptor): SerialDescriptor = object : SerialDescriptor {
    private val original: SerialDescriptor by lazy(deferred)
    override val serialName: String
        get() = original.serialName
}
