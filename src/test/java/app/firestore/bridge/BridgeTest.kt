/*
 * Checks the pipeline bridge helpers. Each option setter puts one name-value pair into its
 * builder's options, and a field reference renders as "field:" plus the name. PipelineStageMapper
 * kind 0 wraps a plain argument, while kind 1 turns an Ordering into a map value of direction and
 * field.
 */
package app.firestore.bridge

import com.google.firebase.firestore.UserDataReader
import com.google.firebase.firestore.pipeline.*
import com.google.firestore.v1.Function
import com.google.firestore.v1.Pipeline
import com.google.firestore.v1.Value
import org.junit.Assert.assertEquals
import org.junit.Test

class BridgeTest {
  @Test
  fun settersFillTheBuilders() {
    val v = Value(1)
    val f1 = Function.Builder().also { FunctionBuilderOptionSetter(it)("a", v) }
    val f2 = Function.Builder().also { FunctionBuilderOptionSetterAlt(it)("b", v) }
    val s = Pipeline.Stage.Builder().also { StageBuilderOptionSetter(it)("c", v) }
    // Each builder ends up with exactly the one option that was set on it.
    assertEquals(listOf(mapOf("a" to v), mapOf("b" to v), mapOf("c" to v)), listOf(f1.options, f2.options, s.options))
  }

  @Test
  fun mapperAndFieldGiveProtos() {
    val reader = UserDataReader()
    assertEquals("field:name", FieldToProtoReference(Field("name")).value)
    // Kind 0 keeps the argument's value unchanged inside a Value.
    assertEquals(5, (PipelineStageMapper(reader, 0)(GenericArg(5)) as Value).value)
    val ordering = PipelineStageMapper(reader, 1)(Ordering(Field("age"), "descending")) as Value
    // The map lists direction before field, and the assertion depends on that order.
    assertEquals(listOf("descending", "field:age"), (ordering.value as Map<*, *>).values.map { (it as Value).value })
  }
}
