// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor (see KSerializer):
// DescriptionComputation reads its private generatedSerializer and its internal type parameter
// descriptors.
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

open class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    @JvmField val generatedSerializer: GeneratedSerializer<*>? = null,
) : SerialDescriptor {
    val typeParameterDescriptors: Array<SerialDescriptor>
        /**
         * Recomputed on each read here, while the library computes it once, lazily.
         */
        @JvmName("getTypeParameterDescriptors\$kotlinx_serialization_core")
        get() = generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }.compactArray()
}

fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int =
    31 * descriptor.serialName.hashCode() + typeParams.map { it.serialName }.hashCode()
