package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

/**
 * Both later slots take banner_button_color; view.D is read on every invoke.
 */
class TextButtonColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.`_access$getDefaultColor`(view, view.D, com.iterable.iterableapi.ui.R.color.notification_text_color, com.iterable.iterableapi.ui.R.color.banner_button_color, com.iterable.iterableapi.ui.R.color.banner_button_color)
}
