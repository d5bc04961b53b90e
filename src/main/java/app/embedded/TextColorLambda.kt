/*
 * Each invoke asks getDefaultColor for a text color by the view's current viewType, offering
 * notification_text_color, then body_text_color twice.
 */
package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

class TextColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.notification_text_color, com.iterable.iterableapi.ui.R.color.body_text_color, com.iterable.iterableapi.ui.R.color.body_text_color)
}
