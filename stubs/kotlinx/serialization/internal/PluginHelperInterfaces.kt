// Stand-in for kotlinx-serialization's internal EMPTY_SERIALIZER_ARRAY (see KSerializer).
package kotlinx.serialization.internal

import kotlinx.serialization.KSerializer

@JvmField
val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> = arrayOf()
