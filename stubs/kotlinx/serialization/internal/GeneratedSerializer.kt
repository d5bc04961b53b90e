// Stand-in for kotlinx-serialization's GeneratedSerializer (see KSerializer).
package kotlinx.serialization.internal

import kotlinx.serialization.KSerializer

interface GeneratedSerializer<T> : KSerializer<T> {
    fun childSerializers(): Array<KSerializer<*>>

    /**
     * There is no default here; the library's returns EMPTY_SERIALIZER_ARRAY.
     */
    fun typeParametersSerializers(): Array<KSerializer<*>>
}
