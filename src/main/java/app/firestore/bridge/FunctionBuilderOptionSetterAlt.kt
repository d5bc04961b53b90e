/*
 * Adds name and value pairs to the options of the given Function.Builder, where a repeated name
 * keeps only the last value written.
 */
package app.firestore.bridge

import com.google.firestore.v1.Function
import com.google.firestore.v1.Value

class FunctionBuilderOptionSetterAlt(
    private val builder: Function.Builder,
) : (String, Value) -> Unit {
    override fun invoke(name: String, value: Value) {
        builder.putOptions(name, value)
    }
}
