package fade

/** The alphas of the fading-out and fading-in views, and whether the end view is drawn on top. */
class FadeResult(@JvmField val startAlpha: Int, @JvmField val endAlpha: Int, @JvmField val endOnTop: Boolean)
