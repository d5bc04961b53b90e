/*
 * Lazily computes one of three values from a plugin-generated serial descriptor, chosen by the
 * mode fixed at construction. Mode 0 yields the generated serializer's child serializers, mode 1
 * yields the descriptors of its type parameter serializers as a compacted array, and any other
 * mode yields the descriptor's hash code. Implementing Function0 lets an instance be passed
 * wherever a Kotlin no-argument function is expected.
 */
package renvovan;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DescriptionComputation implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 falls through to the hash code
     * branch.
     */
    public final int mode;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptionComputation(PluginGeneratedSerialDescriptor descriptor, int mode) {
        this.mode = mode;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // child serializers, or an empty array when there are none
                GeneratedSerializer generatedSerializer = this.descriptor.generatedSerializer;
                KSerializer[] childSerializers;
                // A missing serializer and a null child array both map to the shared empty array,
                // so this branch never returns null.
                if (generatedSerializer == null || (childSerializers = generatedSerializer.childSerializers()) == null) {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }
                return childSerializers;
            case 1:
                // descriptors of the type parameter serializers
                GeneratedSerializer serializer = this.descriptor.generatedSerializer;
                KSerializer[] typeParametersSerializers;
                ArrayList descriptors = null;
                if (serializer != null && (typeParametersSerializers = serializer.typeParametersSerializers()) != null) {
                    // Presized to the parameter count, so two type parameters give a list of two
                    // descriptors in the same order.
                    descriptors = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer typeParameterSerializer : typeParametersSerializers) {
                        descriptors.add(typeParameterSerializer.getDescriptor());
                    }
                }
                // The list stays null when there is no serializer or no type parameter array, and
                // compactArray receives that null.
                return Platform_commonKt.compactArray(descriptors);
            default:
                // hash code of the descriptor
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, descriptor.getTypeParameterDescriptors$kotlinx_serialization_core());
        }
    }
}
