/*
 * Each invoke asks getDefaultColor for a background color by the view's current viewType, offering
 * notification_background_color, then white twice.
 */
package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

class BackgroundWhiteColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.notification_background_color, com.iterable.iterableapi.ui.R.color.white, com.iterable.iterableapi.ui.R.color.white)
}
