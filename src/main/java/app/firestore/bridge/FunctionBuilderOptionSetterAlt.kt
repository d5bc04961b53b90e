package app.firestore.bridge

import com.google.firestore.v1.Function
import com.google.firestore.v1.Value

class FunctionBuilderOptionSetterAlt(
    private val builder: Function.Builder,
) : (String, Value) -> Unit {
    override fun invoke(p1: String, p2: Value) {
        builder.putOptions(p1, p2)
    }
}
