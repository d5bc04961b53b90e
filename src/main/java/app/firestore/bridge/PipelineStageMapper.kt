/*
 * Maps pipeline arguments to proto form through one shared reader, with the argument kind fixed
 * once at construction.
 */
package app.firestore.bridge

import com.google.firebase.firestore.UserDataReader
import com.google.firebase.firestore.pipeline.GenericArg
import com.google.firebase.firestore.pipeline.Ordering

/**
 * Converts a pipeline argument to its proto form with [reader]:
 * mode 0 maps a [GenericArg], any other mode maps an [Ordering].
 */
class PipelineStageMapper(
    private val reader: UserDataReader,
    private val mode: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any) =
        when (mode) {
            // The cast is not checked against mode, so an argument of the other kind fails with
            // ClassCastException instead of being converted.
            0 -> (arg as GenericArg).toProto(reader)
            else -> (arg as Ordering).toProto(reader)
        }
}
