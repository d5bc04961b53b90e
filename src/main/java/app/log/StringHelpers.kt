/*
 * Holds stateless one-line helpers for integer and float arithmetic and for building strings with
 * StringBuilder, plus three calls with side effects: restoring a canvas, attaching a listener to a
 * future, and writing an error log. Helpers that take a builder append to the caller's instance,
 * so its earlier contents stay in the result and the builder stays changed afterwards. The other
 * helpers start from an empty builder. A few return the StringBuilder itself so the caller can
 * keep appending.
 */
package app.log

import android.graphics.Canvas
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.x_2
import androidx.media3.common.ApplicationLooperExecutor
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayList

object StringHelpers {
    /**
     * Division runs first and truncates toward zero: (7, 2, 3, 1) gives 3 * 3 + 1 = 10. A b of 0
     * throws ArithmeticException.
     */
    fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int {
        return (a / b) * c + d
    }

    /**
     * Shifts by min, then scales, then offsets: (5, 2, 0.5, 10) gives 3 * 0.5 + 10 = 11.5.
     */
    fun mapRange(value: Float, min: Float, scale: Float, offset: Float): Float {
        return (value - min) * scale + offset
    }

    /**
     * Int addition wraps silently on overflow.
     */
    fun sumFour(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }

    /**
     * Counts back from the end, with index 1 meaning the last element: for a list of 4, index 1
     * reads element 3. Index must lie in 1..size or the lookup throws.
     */
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
        return list[list.size - index]
    }

    fun formatIntPair(first: Int, second: Int, prefix: String, separator: String): String {
        return StringBuilder().append(prefix).append(first).append(separator).append(second).toString()
    }

    fun concatWithInt(value: Int, prefix: String): String {
        return StringBuilder().append(prefix).append(value).toString()
    }

    fun appendViewState(view: RecyclerView, builder: StringBuilder): String {
        return builder.append(view.exceptionLabel()).toString()
    }

    fun concatClass(clazz: Class<*>, prefix: String): String {
        return StringBuilder().append(prefix).append(clazz).toString()
    }

    /**
     * StringBuilder appends a null obj as the text null.
     */
    fun concatObject(obj: Any?, prefix: String): String {
        return StringBuilder().append(prefix).append(obj).toString()
    }

    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return StringBuilder().append(prefix).append(fragment).append(suffix).toString()
    }

    fun concatTwo(a: String, b: String): String {
        return StringBuilder().append(a).append(b).toString()
    }

    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder().append(a).append(b).append(c).toString()
    }

    fun concatFour(a: String, b: String, c: String, d: String): String {
        return StringBuilder().append(a).append(b).append(c).append(d).toString()
    }

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder().append(a).append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, value: Long, s: String): String {
        builder.append(value)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, s: String, value: Int): String {
        builder.append(value)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, a: String, b: String, c: String): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    fun buildWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    fun newBuilderWith(s: String): StringBuilder {
        return StringBuilder().append(s)
    }

    fun buildWithIntMiddle(a: String, b: String, c: String, value: Int, d: String): StringBuilder {
        return StringBuilder().append(a).append(b).append(c).append(value).append(d)
    }

    fun restoreCanvas(startId: Int, saveCount: Int, endId: Int, canvas: Canvas) {
        canvas.restoreToCount(saveCount)
    }

    fun addPlayerListener(player: SimpleBasePlayer, future: ListenableFuture<*>, listener: x_2) {
        // Returns at once; the future runs the listener through an executor built from the player
        // once the future completes.
        future.addListener(listener, ApplicationLooperExecutor(player, 0))
    }

    fun logError(prefix: String, message: String, tag: String) {
        Log.e(tag, StringBuilder().append(prefix).append(message).toString())
    }

    /**
     * The caller's builder keeps the appended message after the log call.
     */
    fun appendAndLogError(builder: StringBuilder, message: String, tag: String) {
        builder.append(message)
        Log.e(tag, builder.toString())
    }

    fun appendFourStrings(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /**
     * The multiplication runs before the division, so the product can overflow Int first. (5, 3,
     * 2, 1) gives 15 / 2 + 1 = 8, and a c of 0 throws.
     */
    fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int): Int {
        return (a * b) / c + d
    }

    fun concatFourStrings(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }
}
