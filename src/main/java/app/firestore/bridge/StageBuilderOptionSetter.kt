package app.firestore.bridge

import com.google.firestore.v1.Pipeline
import com.google.firestore.v1.Value

class StageBuilderOptionSetter(
    private val builder: Pipeline.Stage.Builder,
) : (String, Value) -> Unit {
    override fun invoke(p1: String, p2: Value) {
        builder.putOptions(p1, p2)
    }
}
