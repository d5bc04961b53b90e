/*
 * Robolectric tests for two app-bar behaviours. The first covers a color listener driven by a
 * ValueAnimator, which blends two color lists and pushes the result into the fill drawable, the
 * status-bar foreground tint and the lift-on-scroll listeners. The second covers the BaseBehavior
 * touch path, which drags the bar on move events and flings it on release. An anonymous
 * ColorDrawable override makes the tint observable, and the CoordinatorLayout is laid out by hand
 * so that offsets can be measured.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppBarTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun colorListenerBlendsTheFillAndTintsTheStatusBarForeground() {
        val bar = AppBarLayout(activity)
        var tint: ColorStateList? = null
        bar.statusBarForeground = object : ColorDrawable(Color.RED) {
            // Overriding setTintList records the tint the listener hands over, so it can be
            // compared with the fill and listener colors.
            override fun setTintList(t: ColorStateList?) { tint = t }
        }
        bar.statusBarForegroundOriginalColor = Color.RED
        val updates = mutableListOf<Int>()
        bar.liftOnScrollListeners += AppBarLayout.LiftOnScrollListener { _, color -> updates += color }
        val fill = MaterialShapeDrawable()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(AppBarColorListener(bar, ColorStateList.valueOf(Color.WHITE), ColorStateList.valueOf(Color.BLACK), fill, Color.RED))
        // At fraction 0.5 each channel blends white 0xFF and black 0x00 to 127, which is 0x7F,
        // giving the opaque gray checked below.
        animator.setCurrentFraction(0.5f)
        val gray = 0xFF7F7F7F.toInt()
        assertEquals(listOf(gray, gray, gray), listOf(fill.fillColor!!.defaultColor, tint!!.defaultColor, updates.last()))
    }

    @Test
    fun headerIsDraggedByAMoveAndFlungOnUpWithinItsBounds() {
        val parent = CoordinatorLayout(activity)
        val bar = AppBarLayout(activity)
        val behavior = AppBarLayout.BaseBehavior()
        parent.addView(bar, CoordinatorLayout.LayoutParams(100, 300).apply { this.behavior = behavior })
        activity.setContentView(parent)
        val content = View(activity)
        bar.addView(content)
        bar.layout(0, 0, 100, 300)
        content.layout(0, 0, 100, 300)

        val t = SystemClock.uptimeMillis()
        fun event(action: Int, dt: Long, y: Float) = MotionEvent.obtain(t, t + dt, action, 50f, y, 0)
        // A move that arrives before any down is not handled, because no drag has started.
        assertFalse(behavior.onTouchEvent(parent, bar, event(MotionEvent.ACTION_MOVE, 0, 100f)))
        behavior.onInterceptTouchEvent(parent, bar, event(MotionEvent.ACTION_DOWN, 0, 200f))
        // The 1px move after the down stays within the touch slop, so interception is refused and
        // no drag begins yet.
        assertFalse(behavior.onInterceptTouchEvent(parent, bar, event(MotionEvent.ACTION_MOVE, 5, 199f)))
        // The move to 140 passes the slop, so the behavior takes the gesture and shifts the bar by
        // the 60px travelled since the down at 200.
        assertTrue(behavior.onTouchEvent(parent, bar, event(MotionEvent.ACTION_MOVE, 10, 140f)))
        assertEquals(listOf(-60, -60), listOf(behavior.topAndBottomOffset, bar.top))

        behavior.onTouchEvent(parent, bar, event(MotionEvent.ACTION_MOVE, 20, 60f))
        // Releasing after steady upward movement flings the bar, which stops at -300, the full
        // height given in the layout above.
        behavior.onTouchEvent(parent, bar, event(MotionEvent.ACTION_UP, 30, 0f))
        // Advancing the main looper by a second lets the fling animation finish before the offset
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(-300, behavior.topAndBottomOffset)
    }
}
