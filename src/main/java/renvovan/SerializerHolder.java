/*
 * Carries one Kotlin serializer reference, set at construction and never reassigned.
 */
package renvovan;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
