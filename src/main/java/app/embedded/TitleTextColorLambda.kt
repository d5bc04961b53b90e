/*
 * Each invoke asks getDefaultColor for a title color by the view's current viewType, offering
 * notification_text_color, then title_text_color twice.
 */
package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

class TitleTextColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.notification_text_color, com.iterable.iterableapi.ui.R.color.title_text_color, com.iterable.iterableapi.ui.R.color.title_text_color)
}
