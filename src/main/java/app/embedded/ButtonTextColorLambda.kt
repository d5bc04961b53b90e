/*
 * Each invoke asks getDefaultColor, by the view's current viewType, for a color from white, white
 * and banner_button_color.
 */
package app.embedded

import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView

class ButtonTextColorLambda(val view: IterableEmbeddedView) : Function0<Any?> {
    override fun invoke() = IterableEmbeddedView.getDefaultColor(view, view.viewType, com.iterable.iterableapi.ui.R.color.white, com.iterable.iterableapi.ui.R.color.white, com.iterable.iterableapi.ui.R.color.banner_button_color)
}
