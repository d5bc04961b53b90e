package app.firestore.bridge

import com.google.firebase.firestore.pipeline.Field
import com.google.firestore.v1.Value

object FieldToProtoReference : (Field) -> Value {
    override fun invoke(p1: Field) = p1.toProto()
}
