/*
 * Dispatches one-argument lambdas by the integer kind fixed at construction, so one class serves
 * as many small function objects. Kinds 0–2 and 5–10 wrap an argument list in a ParamsFunction or
 * NullCheckFunction, and kinds 8–10 check the list's size first. Other kinds build descriptor
 * elements, format a JSON entry, make iterators, test characters, narrow dispatchers or turn text
 * into strings. The argument is cast to the type its kind expects, so a mismatched argument throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pipeline.functions

import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.evaluation.EvaluateResultError
import com.google.firebase.firestore.util.Assert
import descriptors.DescriptorProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted

/** Single-argument function whose body is chosen by [kind]. */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {

  override operator fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val params = p1 as List<*>
        // The list kinds differ only in the code they pass on: kinds 0, 1 and 2 pass 2, 0 and 1,
        // and kinds 5, 6 and 7 pass 3, 5 and 4.
        return ParamsFunction(params, 2)
      }
      1 -> {
        val params = p1 as List<*>
        return ParamsFunction(params, 0)
      }
      2 -> {
        val params = p1 as List<*>
        return ParamsFunction(params, 1)
      }
      3 -> {
        // A new instance is built on each call, and invoking it ignores its argument and returns
        // EvaluateResultError.
        return SwitchFunction(4)
      }
      4 -> {
        return EvaluateResultError
      }
      5 -> {
        val params = p1 as List<*>
        return ParamsFunction(params, 3)
      }
      6 -> {
        val params = p1 as List<*>
        return ParamsFunction(params, 5)
      }
      7 -> {
        val params = p1 as List<*>
        return ParamsFunction(params, 4)
      }
      8 -> {
        val params = p1 as List<*>
        if (params.size != 1) {
          // Assert.fail builds the error and throw raises it, so an empty list or a list of two
          // entries stops here.
          throw Assert.fail(
            "IsNull function should have exactly 1 params, but %d were given.",
            params.size
          )
        }
        // Only the Function1 type is checked at runtime, so a wrong parameter type fails later,
        // when the function is applied.
        val function = params[0] as ((MutableDocument) -> Any)
        // Kind 8 passes 1 and kind 9 passes 0, after the same size check.
        return NullCheckFunction(1, function)
      }
      9 -> {
        val params = p1 as List<*>
        if (params.size != 1) {
          throw Assert.fail(
            "IsNotNull function should have exactly 1 params, but %d were given.",
            params.size
          )
        }
        val function = params[0] as ((MutableDocument) -> Any)
        return NullCheckFunction(0, function)
      }
      10 -> {
        val params = p1 as List<*>
        // Params must come in pairs: four entries pass and three fail.
        if (params.size % 2 != 0) {
          throw Assert.fail("Function should have even number of params, but %d were given.", params.size)
        }
        return ParamsFunction(params, 6)
      }
      11 -> {
        val builder = p1 as ClassSerialDescriptorBuilder
        // Each of the five descriptors is deferred, so it is created only when first requested.
        builder.element("JsonPrimitive", defer(DescriptorProvider(0)))
        builder.element("JsonNull", defer(DescriptorProvider(1)))
        builder.element("JsonLiteral", defer(DescriptorProvider(2)))
        builder.element("JsonObject", defer(DescriptorProvider(3)))
        builder.element("JsonArray", defer(DescriptorProvider(4)))
        Unit
      }
      12 -> {
        val (key, value) = p1 as Map.Entry<String, JsonElement>
        val builder = StringBuilder()
        // For key a and value 1 this gives "a":1, with the key escaped inside its quotes.
        builder.printQuoted(key)
        builder.append(':').append(value).toString()
      }
      13 -> {
        val sequence = p1 as Sequence<*>
        sequence.iterator()
      }
      14 -> {
        val iterable = p1 as Iterable<*>
        iterable.iterator()
      }
      15 -> p1
      16 -> {
        val indexedValue = p1 as IndexedValue<*>
        indexedValue.value
      }
      17 -> p1 == null
      18 -> p1 as Char == '-'
      19 -> p1 as Char == '-'
      20 -> p1 as Char == 'T' || p1 as Char == 't'
      21 -> p1 as Char == ':'
      22 -> p1 as Char == ':'
      23 -> p1 as Char in '0'..'9'
      // A safe cast yields null instead of throwing when the argument is another type.
      24 -> p1 as? CoroutineDispatcher
      25 -> p1 as? ExecutorCoroutineDispatcher
      26 -> {
        val line = p1 as String
        line
      }
      27 -> {
        val chars = p1 as CharSequence
        chars.toString()
      }
      28 -> {
        val chars = p1 as CharSequence
        chars.toString()
      }
      else -> {
        // Every kind not matched above, including negative kinds, ends here.
        val chars = p1 as CharSequence
        chars.toString()
      }
    }
  }

}
