/*
 * Robolectric tests for DispatchingCallback, whose integer argument selects the behaviour it
 * performs on its target. The behaviours are applying window insets to an app bar, a collapsing
 * toolbar or a coordinator, counting down a latch, holding a session token, batching document-type
 * updates into SQLite, unparceling media-browser results, formatting a stack trace and moving a
 * bottom app bar's cradle with the fab. Each test builds the real target, calls the callback
 * method for one kind and checks the target's state afterwards.
 */
package app.ui

import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.media.browse.MediaBrowser
import android.media.MediaDescription
import android.os.Parcel
import android.service.media.RecordingResult
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.firebase.firestore.local.SQLitePersistence
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.DocumentKind
import store.DocumentReadKey
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DispatchingCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only the top inset is non-zero (24px), so each consumer's reaction to a top inset can be
     * checked.
     */
    private val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()

    @Test
    fun insetsForAppBarCollapsingToolbarAndCoordinator() {
        val bar = AppBarLayout(app).apply { fitsSystemWindows = true; statusBarForeground = ColorDrawable() }
        assertSame(insets, DispatchingCallback(bar, 0).onApplyWindowInsets(bar, insets))
        // The app bar keeps the insets and, having a status-bar foreground to paint, is left able
        // to draw.
        assertEquals(listOf(insets, false), listOf(bar.lastInsets, bar.willNotDraw()))

        val toolbar = CollapsingToolbarLayout(app).apply { fitsSystemWindows = true }
        // The collapsing toolbar stores the insets it received but returns them with the top
        // consumed, so the returned top is 0.
        assertEquals(0, DispatchingCallback(toolbar, 1).onApplyWindowInsets(toolbar, insets).systemWindowInsetTop)
        assertSame(insets, toolbar.lastInsets)

        val seen = mutableListOf<Int>()
        val coordinator = CoordinatorLayout(app)
        for (i in 0..1) {
            val child = View(app).apply { fitsSystemWindows = true }
            coordinator.addView(child, CoordinatorLayout.LayoutParams(10, 10).apply {
                behavior = object : CoordinatorLayout.Behavior<View>() {
                    override fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                        seen += i
                        return WindowInsetsCompat.CONSUMED
                    }
                }
            })
        }
        // The first child's behavior consumes the insets, so dispatch stops there and the second
        // child's behavior is never called.
        assertTrue(DispatchingCallback(coordinator, 2).onApplyWindowInsets(coordinator, insets).isConsumed)
        assertEquals(listOf(0), seen)
        // The coordinator stores the insets and, given a non-zero top inset, turns on drawing of
        // its status-bar background.
        assertEquals(listOf(insets, true), listOf(coordinator.mLastInsets, coordinator.mDrawStatusBarBackground))
    }

    @Test
    fun latchAndSessionToken() {
        // Kind 7 creates its own CountDownLatch as target, and onSuccess brings its count to zero.
        val latch = DispatchingCallback(7)
        latch.onSuccess("done")
        assertEquals(0L, (latch.target as CountDownLatch).count)

        val tokens = DispatchingCallback(8)
        // Kind 8 holds no session token until one is set.
        assertNull(tokens.sessionsToken)
        tokens.setSessionToken(ByteString.copyFromUtf8("t1"))
        assertEquals(ByteString.copyFromUtf8("t1"), tokens.sessionsToken)
    }

    @Test
    fun documentTypesAreWrittenInBatchedUpdates() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE remote_documents (path TEXT, read_time_seconds INTEGER, read_time_nanos INTEGER, document_type INTEGER)")
        val callback = DispatchingCallback(9)
        // Kind 9's target is the pending map from read keys to document kinds, which
        // updateDocumentTypes drains into the table.
        @Suppress("UNCHECKED_CAST") val pending = callback.target as ConcurrentHashMap<DocumentReadKey, DocumentKind>
        // 300 rows are written but only 299 are queued, so docs/299 must keep its original type 9
        // while the queued rows take their new kind.
        for (i in 0 until 300) {
            db.execSQL("INSERT INTO remote_documents VALUES (?, ?, 5, 9)", arrayOf("docs/$i", i))
            // The kind cycles through 1, 2 and 3: docs/4 gives 4 % 3 + 1 = 2, and docs/250 gives
            // 250 % 3 + 1 = 2.
            if (i < 299) pending[DocumentReadKey("docs/$i", i, 5)] = DocumentKind(i % 3 + 1)
        }
        callback.updateDocumentTypes(SQLitePersistence(db, null))
        // Every queued entry is removed once it has been written.
        assertTrue(pending.isEmpty())
        db.rawQuery("SELECT path, document_type FROM remote_documents WHERE path IN ('docs/4', 'docs/250', 'docs/299')", null).use {
            val rows = buildList { while (it.moveToNext()) add(it.getString(0) + "=" + it.getInt(1)) }
            assertEquals(listOf("docs/4=2", "docs/250=2", "docs/299=9"), rows)
        }
    }

    @Test
    fun mediaBrowserResultAndStackTrace() {
        fun parcel(id: String) = Parcel.obtain().also {
            MediaBrowser.MediaItem(MediaDescription.Builder().setMediaId(id).build(), MediaBrowser.MediaItem.FLAG_PLAYABLE).writeToParcel(it, 0)
        }
        val one = RecordingResult()
        // A single parcel is turned back into one MediaItem before it reaches the result.
        DispatchingCallback(one, 0).sendResult(parcel("song"))
        assertEquals("song", (one.sent as MediaBrowser.MediaItem).mediaId)
        val list = RecordingResult()
        // A list of parcels is unparceled item by item, keeping their order.
        DispatchingCallback(list, 0).sendResult(listOf(parcel("a"), parcel("b")))
        assertEquals(listOf("a", "b"), (list.sent as List<*>).map { (it as MediaBrowser.MediaItem).mediaId })

        val trace = DispatchingCallback(IllegalStateException("broken"), 0).stackInformation
        // The trace is the throwable's string form followed by tab-indented frame lines.
        assertTrue(trace.startsWith("java.lang.IllegalStateException: broken") && trace.contains("\tat "))
    }

    @Test
    fun cradleFollowsTheFabInAnchorModeCradle() {
        val bar = BottomAppBar(app).apply { fabAnchorMode = 1 }
        val fab = View(app).apply { translationX = 30f; translationY = -12f; scaleY = 0.5f }
        val callback = DispatchingCallback(bar, 0)
        callback.onTranslationChanged(fab)
        val edge = BottomAppBar.getTopEdgeTreatment(bar)
        // The cradle takes the fab's x translation as its horizontal offset, the negated y
        // translation (-12 becomes 12) as its vertical offset, and the fab's scaleY as the shape
        // interpolation.
        assertEquals(listOf(30f, 12f, 0.5f), listOf(edge.horizontalOffset, edge.cradleVerticalOffset, bar.materialShapeDrawable.interpolation))
        fab.visibility = View.GONE
        callback.onScaleChanged(fab)
        // Once the fab is hidden, the interpolation drops to 0 whatever its scale.
        assertEquals(0f, bar.materialShapeDrawable.interpolation)
        bar.fabAnchorMode = 0
        fab.translationX = 50f
        callback.onTranslationChanged(fab)
        // With the anchor mode changed away from 1, the translation change is ignored, so the
        // offset stays 30 rather than 50.
        assertEquals(30f, edge.horizontalOffset)
    }
}
