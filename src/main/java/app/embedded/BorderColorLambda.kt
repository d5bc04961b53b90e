/*
 * Each invoke asks getDefaultColor for a border color by the view's current viewType, offering
 * notification_border_color, then banner_border_color twice.
 */
package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

class BorderColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.notification_border_color, com.iterable.iterableapi.ui.R.color.banner_border_color, com.iterable.iterableapi.ui.R.color.banner_border_color)
}
