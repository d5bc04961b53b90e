/*
 * Reads a font attribute from a styled TypedArray and returns it as a non-null Typeface.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.StyleableRes

object TypefaceHelper {
    @JvmStatic
    fun loadFont(
        array: TypedArray,
        @StyleableRes index: Int,
    ): Typeface {
        // getFont gives null when the attribute is not defined, and the !! then throws
        // NullPointerException.
        return array.getFont(index)!!
    }
}
