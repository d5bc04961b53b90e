// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder (see KSerializer): keeps the
// elements it is given.
package kotlinx.serialization.descriptors

class ClassSerialDescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<SerialDescriptor>()

    /**
     * Keeps duplicate names; the library throws IllegalArgumentException.
     */
    fun element(elementName: String, descriptor: SerialDescriptor) {
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
    }
}
