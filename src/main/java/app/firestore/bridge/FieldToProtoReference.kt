/*
 * Exposes Field.toProto as a function value turning a Field into its proto Value.
 */
package app.firestore.bridge

import com.google.firebase.firestore.pipeline.Field
import com.google.firestore.v1.Value

object FieldToProtoReference : (Field) -> Value {
    override fun invoke(field: Field) = field.toProto()
}
