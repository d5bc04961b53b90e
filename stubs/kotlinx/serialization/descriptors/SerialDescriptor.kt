// Stand-in for kotlinx-serialization's SerialDescriptor (see KSerializer).
package kotlinx.serialization.descriptors

interface SerialDescriptor {
    val serialName: String
}
