/*
 * SwitchFunction picks its behaviour from the kind given to its constructor and applies it to one
 * argument. One kind is run per check. Some kinds wrap the argument in a ParamsFunction or
 * NullCheckFunction, whose kind or call result is then checked. Others return the argument, test a
 * character or fill a serial descriptor. Kinds with no case of their own, such as 99, share a
 * fallback.
 */
package pipeline.functions

import com.google.firebase.firestore.model.*
import com.google.firebase.firestore.pipeline.evaluation.EvaluateResultError
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.*
import org.junit.Test

class SwitchFunctionTest {
  /**
   * Builds the function for a kind and applies it once.
   */
  private fun f(kind: Int, arg: Any?) = SwitchFunction(kind)(arg)

  @Test
  fun eachKind() {
    val params = listOf("x", "y")
    // Maps each outer kind to the inner kind of the ParamsFunction it returns; kind 0, for
    // example, gives inner kind 2.
    val kinds = mapOf(0 to 2, 1 to 0, 2 to 1, 5 to 3, 6 to 5, 7 to 4, 10 to 6)
    for ((k, inner) in kinds) {
      val p = f(k, params) as ParamsFunction
      assertEquals(params to inner, p.params to p.kind)
    }
    // Kind 10 accepts the two-element list above but fails an assertion with three elements.
    assertThrows(AssertionError::class.java) { f(10, listOf(1, 2, 3)) }
    // Kind 3 returns another SwitchFunction, whose call gives EvaluateResultError.
    assertSame(EvaluateResultError, (f(3, null) as SwitchFunction)(null))
    assertSame(EvaluateResultError, f(4, null))
    val field = { d: MutableDocument -> d.data["n"] }
    val doc = MutableDocument(DocumentKey("c/d"), mapOf("n" to null))
    // The field reads null, so kind 8 answers true and kind 9 answers false. Both take exactly one
    // function.
    assertEquals(true, (f(8, listOf(field)) as NullCheckFunction)(doc))
    assertEquals(false, (f(9, listOf(field)) as NullCheckFunction)(doc))
    assertThrows(AssertionError::class.java) { f(8, listOf(field, field)) }
    val builder = ClassSerialDescriptorBuilder("kotlinx.serialization.json.JsonElement")
    // Kind 11 adds the five JSON element kinds to the builder and returns Unit.
    assertSame(Unit, f(11, builder))
    assertEquals(listOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), builder.elementNames)
    assertEquals("kotlinx.serialization.json.JsonArray", builder.elementDescriptors[4].serialName)
    val one = object : JsonElement() { override fun toString() = "1" }
    // The entry becomes the quoted key, with its inner quote escaped, then a colon, then the
    // value's toString.
    assertEquals("\"a\\\"b\":1", f(12, mapOf("a\"b" to one).entries.first()))
    assertEquals(listOf(1, 2), (f(13, sequenceOf(1, 2)) as Iterator<*>).asSequence().toList())
    assertEquals(listOf(3), (f(14, listOf(3)) as Iterator<*>).asSequence().toList())
    assertSame(params, f(15, params))
    assertEquals("v", f(16, IndexedValue(0, "v")))
    assertEquals(listOf(true, false), listOf(null, 1).map { f(17, it) })
    val chars = listOf(18 to '-', 19 to '-', 18 to '+', 20 to 'T', 20 to 't', 20 to ' ', 21 to ':', 22 to ':', 21 to '.', 23 to '7', 23 to 'a')
    // Traced in order: 18 and 19 accept '-'; 18 rejects '+'; 20 accepts 'T' and 't' but rejects a
    // space; 21 and 22 accept ':'; 21 rejects '.'; 23 accepts '7' but rejects 'a'.
    assertEquals("TTFTTFTTFTF", chars.joinToString("") { if (f(it.first, it.second) == true) "T" else "F" })
    val pool = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // Kind 24 passes Unconfined through and gives null for other values. Kind 25 passes the
    // executor dispatcher and gives null for Unconfined.
    assertEquals(listOf(Dispatchers.Unconfined, null), listOf(Dispatchers.Unconfined, "x").map { f(24, it) })
    assertEquals(listOf(pool, null), listOf(pool, Dispatchers.Unconfined).map { f(25, it) })
    // Closing the dispatcher shuts down its executor thread.
    pool.close()
    assertEquals("s", f(26, "s"))
    // Kinds 27 and 28, and the unlisted 99, all return the builder's text.
    assertEquals(listOf("ab", "ab", "ab"), listOf(27, 28, 99).map { f(it, StringBuilder("ab")) })
  }
}
