/*
 * Checks StringHelpers and TypefaceHelper.loadFont under Robolectric, which supplies working
 * Canvas, RecyclerView, logging and main-looper behaviour.
 */
package app.log

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.x_2
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import app.font.TypefaceHelper
import com.google.common.util.concurrent.SettableFuture
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StringHelpersTest {
  @Test
  fun helpers() {
    val h = StringHelpers
    // The expected values fit truncating integer division done in the order the names give. 7/2 is
    // 3, times 3 plus 1 is 10; 7*3 is 21, over 2 is 10, plus 1 is 11; 1+2+3+4 is 10.
    assertEquals(listOf(10, 11, 10), listOf(h.divideMultiplyAdd(7, 2, 3, 1), h.multiplyDivideAdd(7, 3, 2, 1), h.sumFour(1, 2, 3, 4)))
    assertEquals(31f, h.mapRange(5f, 2f, 10f, 1f))
    // An offset of 1 from the end gives the last element.
    assertEquals("c", h.getFromEnd(1, arrayListOf("a", "b", "c")))
    assertEquals("abcde", h.concatFive("a", "b", "c", "d", "e"))
    assertEquals("x5s", StringHelpers.appendLongAndString(StringBuilder("x"), 5L, "s"))
    // The long and int versions take their number in different argument positions but produce the
    // same text.
    assertEquals("x5s", StringHelpers.appendIntAndString(StringBuilder("x"), "s", 5))
    val view = RecyclerView(RuntimeEnvironment.getApplication())
    // The view's state text follows the prefix after one space.
    assertTrue(h.appendViewState(view, StringBuilder("state:")).startsWith("state: "))
    val canvas = Canvas(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
    // A new canvas has a save count of 1, and two saves make it 3; restoreCanvas must bring it
    // back to 1.
    canvas.save(); canvas.save()
    h.restoreCanvas(0, 1, 0, canvas)
    assertEquals(1, canvas.saveCount)
    h.logError("failed: ", "io", "Tag")
    // The logged message is the first argument followed by the second, under the tag given last.
    assertEquals("failed: io", ShadowLog.getLogsForTag("Tag").last().msg)

    val player = object : SimpleBasePlayer(Looper.getMainLooper()) {
      override fun getState() = State.Builder().build()
    }
    val future = SettableFuture.create<Int>()
    val listener = x_2()
    // The listener's work waits until the future completes.
    h.addPlayerListener(player, future, listener)
    future.set(1)
    // Completion is delivered through the main looper, so the looper is idled before the run count
    // is checked.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, listener.runs)
  }

  @Test
  fun loadFontReadsTheFontAttribute() {
    val app = RuntimeEnvironment.getApplication()
    // Points android:fontFamily at a font resource so that loadFont has something to load.
    val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.fontFamily, "@font/jost_book").build()
    assertNotNull(TypefaceHelper.loadFont(app.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.fontFamily)), 0))
    // When the attribute is absent, loadFont throws NullPointerException.
    assertThrows(NullPointerException::class.java) { TypefaceHelper.loadFont(app.obtainStyledAttributes(intArrayOf(android.R.attr.fontFamily)), 0) }
  }
}
