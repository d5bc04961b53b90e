/*
 * DescriptionComputation reads a plugin-generated descriptor in one of three modes. Mode 0 gives
 * the child serializers, mode 1 gives the type-parameter descriptors, and mode 2 gives the
 * descriptor's hash. Ser supplies both arrays and makes itself its descriptor's serializer.
 */
package renvovan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.*
import org.junit.Assert.*
import org.junit.Test

class DescriptionComputationTest {
  /**
   * Passing this serializer to the descriptor lets each computation reach the children and type
   * parameters it declares.
   */
  private class Ser(name: String, val children: Array<KSerializer<*>>, val params: Array<KSerializer<*>>) : GeneratedSerializer<Any> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(name, this)
    override fun childSerializers() = children
    override fun typeParametersSerializers() = params
  }

  @Test
  fun eachMode() {
    val a = Ser("A", arrayOf(), arrayOf())
    val b = Ser("B", arrayOf(), arrayOf())
    val box = Ser("Box", arrayOf(a), arrayOf(a, b))
    val d = box.descriptor as PluginGeneratedSerialDescriptor
    assertArrayEquals(arrayOf<Any>(a), DescriptionComputation(d, 0).invoke() as Array<*>)
    // A descriptor with no serializer gives the shared empty array rather than a new one.
    assertSame(EMPTY_SERIALIZER_ARRAY, DescriptionComputation(PluginGeneratedSerialDescriptor("N"), 0).invoke())
    assertArrayEquals(arrayOf(a.descriptor, b.descriptor), DescriptionComputation(d, 1).invoke() as Array<*>)
    val hash = DescriptionComputation(d, 2).invoke()
    assertEquals(hashCodeImpl(d, arrayOf(a.descriptor, b.descriptor)), hash)
    // Same name, but a different type-parameter list, so the hash changes.
    assertNotEquals(hash, DescriptionComputation(Ser("Box", arrayOf(), arrayOf(b)).descriptor as PluginGeneratedSerialDescriptor, 2).invoke())
  }
}
