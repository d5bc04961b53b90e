/*
 * Each invoke asks getDefaultColor, by the view's current viewType, for a color among
 * notification_text_color, banner_button_color and white, in that order.
 */
package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

class TextOnButtonColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType,
        com.iterable.iterableapi.ui.R.color.notification_text_color,
        com.iterable.iterableapi.ui.R.color.banner_button_color, com.iterable.iterableapi.ui.R.color.white)
}
