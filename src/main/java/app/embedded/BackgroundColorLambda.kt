package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

/**
 * view.viewType is read on every invoke, so a later change to it changes the color.
 */
class BackgroundColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.notification_background_color, com.iterable.iterableapi.ui.R.color.banner_background_color, com.iterable.iterableapi.ui.R.color.banner_background_color)
}
