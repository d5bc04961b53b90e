/*
 * Drives TaskRunner through each id it dispatches on. Every step builds a fresh target, runs it
 * with one id and asserts that id's side effect. Direct executors make asynchronous work, such as
 * the token fetch, finish inside run, so assertions can follow at once. Handler messages stay
 * queued because the main looper is never idled. Steps share only the application context, but the
 * test stops at the first failed assertion. The last step passes -1 to reach the default branch.
 */
package app.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.*
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ads.*
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.webkit.WebViewCompat
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Tasks
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.*
import com.google.firebase.firestore.local.*
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.firebase.firestore.util.AsyncQueue
import com.tekartik.sqflite.operation.QueuedOperation
import dev.fluttercommunity.plus.connectivity.*
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import storage.SqlMutationStore
import java.util.concurrent.Executor

/**
 * Robolectric supplies the framework classes, the shadows and the main looper that the targets
 * use.
 */
@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so no step has to wait for another thread.
     */
    private val direct = Executor { it.run() }

    /**
     * Builds a new TaskRunner for every call; only the id decides what run does with the target.
     */
    private fun run(target: Any, id: Int) = TaskRunner(target, id).run()

    @Test
    fun everyIdRunsItsJob() {
        // 0: reloads the manifest
        val ss = SsMediaSource(); run(ss, 0); assertEquals(1, ss.manifestLoads)

        // 1: reschedules every active transport context under the guard
        val ctxs = listOf(TransportContext()); val scheduled = mutableListOf<Pair<TransportContext, Int>>()
        // Runs the critical section inline with no locking, which is enough in a single-threaded
        // test.
        val guard = object : SynchronizationGuard { override fun <T> runCriticalSection(cs: SynchronizationGuard.CriticalSection<T>) = cs.execute() }
        // The first lambda lists the active contexts; the second records each context together
        // with the number passed with it.
        run(WorkInitializer({ ctxs }, { c, n -> scheduled += c to n }, guard), 1)
        // One active context gives exactly one scheduling, and its number is 1.
        assertEquals(listOf(ctxs[0] to 1), scheduled)

        // 2: tells the callbacks, hides the text and starts the icon's fade set
        val bar = SearchBar(ctx).apply { centerView = View(ctx).apply { visibility = View.GONE } }
        // Counts onAnimationStart calls across the registered load-animation callbacks.
        var started = 0
        bar.searchBarAnimationHelper.onLoadAnimationCallbacks += object : SearchBar.OnLoadAnimationCallback() { override fun onAnimationStart() { started++ } }
        run(bar, 2)
        // The center view starts GONE, so VISIBLE shows that run changed it; the text is faded
        // fully out.
        assertEquals(1, started); assertEquals(0f, bar.textView.alpha); assertEquals(View.VISIBLE, bar.centerView.visibility)
        // Only the default center animator starts; the secondary one exists but stays idle.
        assertTrue(bar.searchBarAnimationHelper.defaultCenterViewAnimator!!.isStarted); assertFalse(bar.searchBarAnimationHelper.secondaryViewAnimator!!.isStarted)

        // 3: settling done while SETTLING applies the target state
        val behavior = SideSheetBehavior().apply { state = 2 }
        // posted set to true stands for a pending settle post; run must clear it after applying
        // targetState 3.
        val tracker = sheet.SettleTracker(behavior, View(ctx)).apply { targetState = 3; posted = true }
        run(tracker, 3); assertEquals(3, behavior.state); assertFalse(tracker.posted)

        // 4: performs the deferred action
        var performed = false; run(handlers.DeferredAction { performed = true }, 4); assertTrue(performed)

        // 5, 6, 7: ping their handlers with what = 1
        val main = Looper.getMainLooper()
        // Ids 5 and 6 share MessageHandler. The main looper isn't idled, so the message stays
        // queued for hasMessages to find.
        for (id in 5..6) { val h = handlers.MessageHandler(main); run(h, id); assertTrue(h.hasMessages(1)) }
        val nh = handlers.NotifyHandler(main); run(nh, 7); assertTrue(nh.hasMessages(1))

        // 8: detaches the view from its parent
        val parent = FrameLayout(ctx); val child = View(ctx); parent.addView(child)
        // A null parent shows the view was removed from the FrameLayout.
        run(views.ViewEntry(child), 8); assertNull(child.parent)

        // 9: refreshes the ads source's timeline
        val ads = AdsMediaSource(loader(), false, null); run(ads, 9); assertEquals(1, ads.sourceInfoUpdates)

        // 10: runs queued operations until one sets a blocker
        val handle = database.TaskHandle(); val ran = mutableListOf<Int>()
        // Setting blocker inside the first operation must stop the loop before it reaches the
        // second.
        handle.queuedOperations.add(QueuedOperation { ran += 1; handle.blocker = Any() })
        handle.queuedOperations.add(QueuedOperation { ran += 2 })
        // Only operation 1 ran, and operation 2 is still the one left in the queue.
        run(handle, 10); assertEquals(listOf(1), ran); assertEquals(1, handle.queuedOperations.size)

        // 11: resets the counter
        val c2 = androidx.mediarouter.media.c_2().apply { n = 4 }; run(c2, 11); assertEquals(-1, c2.n)

        // 12: shows the clear icon
        val clearIcon = View(ctx).apply { visibility = View.INVISIBLE }
        // The icon starts INVISIBLE so the change to VISIBLE can be seen.
        run(endicon.ClearIconDelegate(clearIcon), 12); assertEquals(View.VISIBLE, clearIcon.visibility)

        // 13: syncs icon and flag with the (closed) popup
        val dropIcon = View(ctx).apply { isActivated = true }
        // The flag and the activated icon claim an open popup, but the real AutoCompleteTextView
        // has none, so run must set both to false.
        val dropdown = endicon.DropdownIconDelegate(AutoCompleteTextView(ctx), dropIcon).apply { popupShowing = true }
        run(dropdown, 13); assertFalse(dropdown.popupShowing); assertFalse(dropIcon.isActivated)

        // 14: asks the edit text for a new layout
        var layouts = 0
        // Counts the requestLayout calls made on the edit view.
        val edit = object : View(ctx) { override fun requestLayout() { layouts++; super.requestLayout() } }
        // Compared against before, because building the TextInputLayout may request layouts of its
        // own.
        val before = layouts; run(TextInputLayout(edit), 14); assertEquals(before + 1, layouts)

        // 15: a fetched token is stored; a failed fetch schedules a retry
        val token = AppCheckToken()
        // The token source returns an already completed task, and with the direct executor its
        // listener runs inside run.
        val appCheck = DefaultFirebaseAppCheck({ Tasks.forResult(token) }, direct, StorageHelper())
        run(DefaultTokenRefresher(appCheck, direct), 15)
        // The token is both cached in memory and written to StorageHelper.
        assertSame(token, appCheck.cachedToken); assertSame(token, appCheck.storageHelper.retrieveAppCheckToken())
        val failing = DefaultTokenRefresher(DefaultFirebaseAppCheck({ Tasks.forException(Exception()) }, direct, StorageHelper()), direct)
        // A failed task increments the failure counter once and stores no token.
        run(failing, 15); assertEquals(1, failing.failedRefreshes)

        // 16: backfills, then re-posts itself after IndexBackfiller.REGULAR_BACKFILL_DELAY_MS
        val backfiller = IndexBackfiller().apply { pendingDocuments = 3 }; val queue = AsyncQueue()
        // The scheduler posts its work on the given AsyncQueue, whose delayed list the test then
        // inspects.
        val scheduler = IndexBackfiller.Scheduler(backfiller, queue)
        run(scheduler, 16)
        // All three pending documents are processed, and the follow-up task is queued at the
        // regular delay.
        assertEquals(0, backfiller.pendingDocuments); assertSame(queue.delayed[0], scheduler.backfillTask); assertEquals(IndexBackfiller.REGULAR_BACKFILL_DELAY_MS, scheduler.backfillTask.delayMs)
        // Running the queued task backfills again and queues one more task, so the list grows to
        // 2.
        scheduler.backfillTask.task.run(); assertEquals(2, queue.delayed.size)

        // 17: collects garbage, marks the run, re-posts itself after LruGarbageCollector.REGULAR_GC_DELAY_MS
        val gc = LruGarbageCollector(); val gcQueue = AsyncQueue()
        val gcScheduler = LruGarbageCollector.GCScheduler(gc, gcQueue, LocalStore(null, null))
        run(gcScheduler, 17)
        // One pass ran, hasRun is set, and the next run is queued at the regular delay.
        assertEquals(1, gc.passes); assertTrue(gcScheduler.hasRun); assertEquals(LruGarbageCollector.REGULAR_GC_DELAY_MS, gcScheduler.gcTask.delayMs)
        // Running the queued task collects again, which makes a second pass.
        gcScheduler.gcTask.task.run(); assertEquals(2, gc.passes)

        // 18: rebuilds each user's overlays, then deletes the migration row
        val db = SQLiteDatabase.create(null)
        // Only the two tables this step uses, each with a single column.
        db.execSQL("CREATE TABLE data_migrations (migration_name TEXT)"); db.execSQL("CREATE TABLE mutation_queues (uid TEXT)")
        // The pending-migration row; the check below confirms completion by finding it gone.
        db.execSQL("INSERT INTO data_migrations VALUES (?)", arrayOf(Persistence.DATA_MIGRATION_BUILD_OVERLAYS))
        // There is one user, u1, so one overlay cache is rebuilt.
        db.execSQL("INSERT INTO mutation_queues VALUES ('u1')")
        val key = DocumentKey("rooms/a"); var saved: Map<DocumentKey, *>? = null
        // The document lookup maps each key to "doc:" plus its path, so rooms/a gives doc:rooms/a
        // and the expected overlay is easy to predict.
        val persistence = SQLitePersistence(db) { keys -> keys.associateWith { "doc:" + it.path } }
        // u1's only batch touches only rooms/a.
        persistence.mutationQueues["u1"] = SqlMutationStore().apply { batches += MutationBatch(setOf(key)) }
        // Captures the map given to the cache when the overlays are saved.
        persistence.overlayCaches["u1"] = DocumentOverlayCache { saved = it }
        run(SQLiteOverlayMigrationManager(persistence), 18)
        assertEquals(mapOf(key to "doc:rooms/a"), saved)
        // No rows are left, so the migration row was deleted.
        db.rawQuery("SELECT * FROM data_migrations", null).use { assertEquals(0, it.count) }

        // 19: unbinds once; a second unbind throws
        val binding = service.ServiceBinding(ctx).apply { bound = true }
        run(binding, 19)
        // The bound flag is cleared, and Robolectric lists the connection among the unbound ones.
        assertFalse(binding.bound); assertTrue(shadowOf(ctx as android.app.Application).unboundServiceConnections.contains(binding))
        // Running again after the unbind throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { run(binding, 19) }

        // 20: tells listeners the surface is gone and releases texture and surface
        val sphere = SphericalGLSurfaceView(); val texture = SurfaceTexture(0); val surface = Surface(texture)
        // The test owns the texture and the surface, so it can check afterwards that both were
        // cleared.
        sphere.surfaceTexture = texture; sphere.surface = surface; var destroyed: Surface? = null
        sphere.videoSurfaceListeners += object : SphericalGLSurfaceView.VideoSurfaceListener {
            override fun onVideoSurfaceCreated(s: Surface) {}
            override fun onVideoSurfaceDestroyed(s: Surface) { destroyed = s }
        }
        // The listener received the same surface, and both fields are null afterwards.
        run(sphere, 20); assertSame(surface, destroyed); assertNull(sphere.surfaceTexture); assertNull(sphere.surface)

        // 21: reports start-up success with an empty result
        var result: Any? = null; run(WebViewCompat.WebViewStartUpCallback { result = it }, 21)
        // The callback's result is a MultiRoleDefaults, and the test pins its mode.
        assertEquals(27, (result as com.bumptech.glide.MultiRoleDefaults).mode)

        // 22: sends the active network's types to the sink
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        // Makes the active network in the shadow report Wi-Fi with internet capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val events = mutableListOf<Any?>()
        // Exactly one event arrives: the list of transport names, which here holds only wifi.
        run(ConnectivityBroadcastReceiver(Connectivity(cm), sink(events)), 22); assertEquals(listOf(listOf("wifi")), events)

        // default (any other id): reports the observer's network type to a live listener
        val observer = NetworkTypeObserver(direct).apply { a(2) }; val types = mutableListOf<Int>()
        // Collects every network type the holder reports.
        val listener = NetworkTypeObserver.Listener { types += it }
        // -1 matches no case, so the default branch runs, and the listener should receive 2
        // exactly once.
        run(androidx.media3.common.util.NetworkTypeListenerHolder(listener, observer), -1); assertEquals(listOf(2), types)
    }

    /**
     * AdsMediaSource needs a loader; every method is empty because step 9 only checks the timeline
     * update count.
     */
    private fun loader() = object : AdsLoader {
        override fun setPlayer(player: androidx.media3.common.Player?) {}
        override fun release() {}
        override fun setSupportedContentTypes(vararg contentTypes: Int) {}
        override fun start(s: AdsMediaSource, d: androidx.media3.datasource.DataSpec, id: Any, v: androidx.media3.common.AdViewProvider, l: AdsLoader.EventListener) {}
        override fun stop(s: AdsMediaSource, l: AdsLoader.EventListener) {}
        override fun handlePrepareComplete(s: AdsMediaSource, group: Int, index: Int) {}
        override fun handlePrepareError(s: AdsMediaSource, group: Int, index: Int, e: java.io.IOException) {}
    }

    /**
     * Records successful events only; errors are dropped, so an error would show up as a missing
     * event.
     */
    private fun sink(out: MutableList<Any?>) = object : io.flutter.plugin.common.EventChannel.EventSink {
        override fun success(event: Any?) { out += event }
        override fun error(code: String?, message: String?, details: Any?) {}
    }
}
