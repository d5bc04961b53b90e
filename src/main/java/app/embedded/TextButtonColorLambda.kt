package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

/**
 * Both later slots take banner_button_color; view.viewType is read on every invoke.
 */
class TextButtonColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.notification_text_color, com.iterable.iterableapi.ui.R.color.banner_button_color, com.iterable.iterableapi.ui.R.color.banner_button_color)
}
