// Stand-in for kotlinx-serialization's KSerializer. The library stays off the class path: renvovan
// and pipeline reach its private members (generatedSerializer, defer), so its used parts are stood in.
package kotlinx.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

interface KSerializer<T> {
    val descriptor: SerialDescriptor
}
