/*
 * Evaluates expr once per document. Any kind other than 1 acts like kind 0, so kind 2 passes
 * non-null results.
 */
package pipeline.functions

import com.google.firebase.firestore.model.MutableDocument

/** Kind 1 tests that [expr] gives null on a document, kind 0 that it does not. */
class NullCheckFunction(@JvmField val kind: Int, @JvmField val expr: (MutableDocument) -> Any?) : (MutableDocument) -> Boolean {
  override fun invoke(doc: MutableDocument) = (expr(doc) == null) == (kind == 1)
}
