/*
 * Builds a serial descriptor named after a JsonElement subtype on each call; kind indexes NAMES,
 * so kind 3 yields kotlinx.serialization.json.JsonObject.
 */
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The descriptor of one JsonElement subtype, by [kind]: primitive, null, literal, object, array. */
class DescriptorProvider(@JvmField val kind: Int) : () -> SerialDescriptor {
  /**
   * A kind outside 0 to 4 throws ArrayIndexOutOfBoundsException.
   */
  override fun invoke(): SerialDescriptor =
    PluginGeneratedSerialDescriptor("kotlinx.serialization.json." + NAMES[kind])

  private companion object {
    val NAMES = arrayOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray")
  }
}
