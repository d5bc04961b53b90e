/*
 * Writes each name and value pair into the wrapped Pipeline.Stage.Builder's options map, where a
 * repeated name overwrites the earlier value.
 */
package app.firestore.bridge

import com.google.firestore.v1.Pipeline
import com.google.firestore.v1.Value

class StageBuilderOptionSetter(
    private val builder: Pipeline.Stage.Builder,
) : (String, Value) -> Unit {
    override fun invoke(name: String, value: Value) {
        builder.putOptions(name, value)
    }
}
