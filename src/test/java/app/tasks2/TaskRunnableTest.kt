/*
 * Robolectric test running TaskRunnable once per kind, where the first constructor argument picks
 * the job done on the target with the argument. Most kinds act at once, but kinds 8, 14 and 26
 * post work to the paused main looper, so idle must run it before the assertions. Kind 13 is run
 * from its own thread while a coroutine select waits. Helpers at the end supply a sending
 * extension, a JobParameters built without a constructor, an ads loader that only reports prepared
 * ads, and an event sink that only collects successes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.tasks2

import android.app.job.JobParameters
import android.content.*
import android.graphics.SurfaceTexture
import android.net.*
import android.os.*
import android.telephony.TelephonyManager
import android.view.Surface
import androidx.browser.auth.AuthTabCallback
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.*
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.*
import androidx.media3.exoplayer.audio.d_2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.*
import androidx.media3.exoplayer.source.ads.a_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.mediarouter.media.*
import androidx.mediarouter.media.p_2
import androidx.webkit.WebViewCompat
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Function
import com.google.common.eventbus.*
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.*
import com.google.firebase.firestore.*
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.MemoryBundleCache
import com.google.firebase.firestore.model.DatabaseId
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.protobuf.ByteString
import dev.fluttercommunity.plus.connectivity.*
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.selects.*
import kotlinx.coroutines.selects.select
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowTelephonyManager
import progress.ProgressListenerKey
import queue.*
import storage.SqlMutationStore
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    // Runs each task inline, so listeners fire before the next assertion.
    private val direct = Executor { it.run() }

    private fun run(kind: Int, target: Any?, arg: Any?) = TaskRunnable(kind, target, arg).run()

    // Runs every message queued on the main looper; work posted there stays pending until this is
    // called.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Throws with the event itself as the message, so the handler's record can be matched on "ev".
    class Failing { fun on(e: String): Unit = throw IllegalStateException(e) }

    // A concrete service subclass lets Robolectric build it; the two job overrides are fixed
    // stubs.
    class Job : JobInfoSchedulerService() {
        override fun onStartJob(p: JobParameters?) = true
        override fun onStopJob(p: JobParameters?) = false
    }

    @Test
    fun everyKindRunsItsJob() {
        // 0: a subscriber's exception goes to the bus's handler
        val handled = mutableListOf<Pair<Throwable, SubscriberExceptionContext>>()
        val bus = EventBus { e, c -> handled += e to c }
        // The subscriber joins the bus, a target object and its on(String) method found by
        // reflection. The thrown exception, and a context holding the event, reach the bus's
        // handler instead of the caller.
        run(0, EventSubscriber(bus, Failing(), Failing::class.java.getMethod("on", String::class.java)), "ev")
        assertEquals("ev", handled.single().first.message); assertEquals("ev", handled.single().second.event)

        // 1: forces a send and always counts down
        val transport = object : Transport<String> {}; val latch = CountDownLatch(1)
        // The latch starts at 1 and must reach 0, and the transport must be among the sends
        // ForcedSender recorded.
        run(1, transport.TransportSender(), latch); assertEquals(0, latch.count); assertTrue(ForcedSender.sent.contains(transport))

        // 2: tells the auth tab callback that warm-up completed
        var warm: Bundle? = null; val extras = Bundle()
        // The same Bundle passed as argument must arrive at onWarmupCompleted; the other callback
        // methods are stubs.
        run(2, object : AuthTabCallback {
            override fun onNavigationEvent(n: Int, b: Bundle) {}
            override fun onExtraCallback(c: String, b: Bundle) {}
            override fun onExtraCallbackWithResult(c: String, b: Bundle) = b
            override fun onWarmupCompleted(b: Bundle) { warm = b }
        }, extras); assertSame(extras, warm)

        // 3: forgets a closed connection
        val pool = TrustedWebActivityServiceConnectionPool(); val uri = Uri.parse("https://a.test"); pool.b[uri] = Any()
        // The uri is put into b by hand so the run has an entry to remove.
        run(3, pool, uri); assertTrue(pool.b.isEmpty())

        // 4: hands the violation to the policy's listener; 5: throws it (PENALTY_DEATH)
        val violation = object : Violation(Fragment(), "v") {}; var seen: Violation? = null
        run(4, FragmentStrictMode.Policy(emptySet(), { seen = it }, emptyMap()), violation); assertSame(violation, seen)
        // Given a fragment name string in place of a policy, kind 5 throws the violation object
        // itself.
        assertSame(violation, assertThrows(Violation::class.java) { run(5, "Frag", violation) })

        // 6: finishes the job without rescheduling
        val job = Robolectric.buildService(Job::class.java).create().get()
        // allocateInstance gives a JobParameters without running any constructor. The shadow then
        // shows the job finished with no reschedule asked for.
        run(6, job, unsafe().allocateInstance(JobParameters::class.java))
        assertTrue(shadowOf(job).isJobFinished); assertFalse(shadowOf(job).isRescheduleNeeded)

        // 7: logs the pending performance event
        val tm = TransportManager(); val metric = PerfMetric.Builder()
        // The payload pairs the metric builder with null, and the manager logs that same builder.
        run(7, tm, perf.TransportPayload(metric, null)); assertEquals(listOf(metric), tm.logged)

        // 8: an unhandled content timeline change posts TaskRunner 9, which refreshes the source
        val ads = AdsMediaSource(loader { _, _ -> }, false, Handler(Looper.getMainLooper()))
        // The handler is on the main looper, so the refresh posted by the run is counted only
        // after idle, giving 1.
        run(8, ads, androidx.media3.common.Timeline.EMPTY); idle(); assertEquals(1, ads.sourceInfoUpdates)

        // 9: reports a prepared ad to the loader
        val prepared = mutableListOf<Pair<Int, Int>>()
        val source = AdsMediaSource(loader { g, i -> prepared += g to i }, false, null)
        // The period id carries ad group 1 and ad index 2, which handlePrepareComplete receives as
        // the pair (1, 2).
        run(9, a_2(source), MediaSource.MediaPeriodId(Any(), 1, 2, 0L)); assertEquals(listOf(1 to 2), prepared)

        // 10: the first ad state builds one row per group; a later one with a new group grows the grid
        val listener = androidx.media3.exoplayer.source.ads.b(source); val state = AdPlaybackState("ads", 0L, 5_000_000L)
        // The state has two ad group times, 0 and 5_000_000, giving size 2. withNewAdGroup(2,
        // 9_000_000) then appends a third group, giving 3.
        run(10, listener, state); assertEquals(2, source.x.size); assertSame(state, source.w)
        run(10, listener, state.withNewAdGroup(2, 9_000_000L)); assertEquals(3, source.x.size)
        // Each of the two runs counts once as an ad source update and once as a source info
        // update.
        assertEquals(2, source.adSourceUpdates); assertEquals(2, source.sourceInfoUpdates)

        // 11: runs the state's callback, stores the state, then completes
        val order = mutableListOf<String>(); val task = QueuedTask { order += "done" }
        val taskState = TaskState({ order += "callback" }, null, null)
        run(11, task, taskState); assertEquals(listOf("callback", "done"), order); assertSame(taskState, task.state)

        // 12: moves a task back to pending (its active work keeps its key) and drains the earlier pending ones
        val q = TaskQueue(); val a = QueuedTask {}; val c = QueuedTask {}
        // Task a is running and holds key "k" through its state and an always-true handle, indexed
        // under "k", while c waits as pending.
        a.state = TaskState({}, TaskHolder(TaskHandle { true }), "k"); q.running += a; q.pending += c; q.byKey["k"] = a
        run(12, q, a); assertEquals(setOf(a), q.pending); assertEquals(setOf(c), q.running); assertSame(a, q.byKey["k"])

        // 13: selects the clause whose object it is given, as a timeout would
        val clause = select.SelectResult()
        // The registration function starts a thread that runs kind 13 with the select instance.
        // The clause is thus chosen from outside the selecting coroutine, and select returns the
        // timeout branch's value.
        val timeout = SelectClause0Impl(clause, { _, instance, _ -> Thread { run(13, instance, clause) }.start() }, null)
        assertEquals("timed out", runBlocking { select<String> { timeout { "timed out" } } })

        // 14: a removed route id resends the descriptor (what = 5)
        val got = mutableListOf<Pair<Int, String?>>()
        // Records each message's what value together with the "d" string of its Bundle.
        val client = object : Handler(Looper.getMainLooper()) { override fun handleMessage(m: Message) { got += m.what to (m.obj as Bundle).getString("d") } }
        val record = p_2(Messenger(client), MediaRouteProviderService(MediaRouteProvider(MediaRouteProviderDescriptor(Bundle().apply { putString("d", "desc") }))))
        // An entry for "r1" is put into j before the run. After idle, the client holds one message
        // with what 5 and the descriptor's "desc".
        record.j["r1"] = Any(); run(14, record, "r1"); idle(); assertEquals(listOf(5 to "desc"), got)

        // 15: deletes the persistence database, then completes the task
        val dbName = "firestore.key.p.d"; ctx.openOrCreateDatabase(dbName, 0, null).close(); val cleared = TaskCompletionSource<Any>()
        // The database name is "firestore", the persistence key "key", the project "p" and the
        // database "d" joined by dots. Creating it first gives the run a file to delete.
        run(15, FirebaseFirestore(ctx, DatabaseId("p", "d"), "key"), cleared)
        assertTrue(cleared.task.isSuccessful); assertFalse(ctx.getDatabasePath(dbName).exists())

        // 16: removes a progress listener; 17: a listener gets the progress
        var progress: LoadBundleTaskProgress? = null; val onProgress = OnProgressListener<LoadBundleTaskProgress> { progress = it }
        val bundleTask = LoadBundleTask(); bundleTask.progressListeners += ProgressListenerKey(direct, onProgress)
        // Removal matches on the listener alone, though the stored key also holds the direct
        // executor.
        run(16, bundleTask, onProgress); assertTrue(bundleTask.progressListeners.isEmpty())
        // With a null executor the progress is still delivered during the run.
        val p = LoadBundleTaskProgress(); run(17, ProgressListenerKey(null, onProgress), p); assertSame(p, progress)

        // 18: forwards a config update into the flow
        val update = object : ConfigUpdate() {}
        // channelFlow supplies the producer scope as target, and first() returns the one update
        // sent and ends the flow.
        assertSame(update, runBlocking { channelFlow<ConfigUpdate> { run(18, this, update) }.first() })

        // 19: loads the stored token into the cache and completes; 20: stores a token
        val token = AppCheckToken(); val storage = StorageHelper().apply { saveAppCheckToken(token) }
        val appCheck = DefaultFirebaseAppCheck(null, direct, storage); val loaded = TaskCompletionSource<Any>()
        // The token saved to storage before the run is the one that kind 19 places in the cache.
        run(19, appCheck, loaded); assertSame(token, appCheck.cachedToken); assertTrue(loaded.task.isComplete)
        val token2 = AppCheckToken(); run(20, appCheck, token2); assertSame(token2, storage.retrieveAppCheckToken())

        // 21: saves bundle metadata; 22: sets the last stream token
        val cache = MemoryBundleCache(); val mutations = SqlMutationStore()
        val store = LocalStore(cache, mutations); val meta = BundleMetadata()
        run(21, store, meta); assertEquals(listOf(meta), cache.bundles)
        // Both writes go through the local store: the metadata reaches the bundle cache, and the
        // stream token reaches the mutation store.
        val streamToken = ByteString.copyFromUtf8("t"); run(22, store, streamToken); assertSame(streamToken, mutations.lastStreamToken)

        // 23: stores and announces the new surface, releasing the old texture
        val sphere = SphericalGLSurfaceView(); val oldSurface = Surface(SurfaceTexture(0)); sphere.surface = oldSurface; var created: Surface? = null
        sphere.videoSurfaceListeners += object : SphericalGLSurfaceView.VideoSurfaceListener {
            override fun onVideoSurfaceCreated(s: Surface) { created = s }
            override fun onVideoSurfaceDestroyed(s: Surface) {}
        }
        // The old surface is valid before the run and invalid after it. The surface announced to
        // the listener is the one the view now holds, and the test releases it.
        assertTrue(oldSurface.isValid); val fresh = SurfaceTexture(1); run(23, sphere, fresh); assertSame(fresh, sphere.surfaceTexture); assertSame(sphere.surface, created); assertFalse(oldSurface.isValid); sphere.surface!!.release()

        // 24: reports start-up success
        var result: Any? = null; val startUp = com.bumptech.glide.MultiRoleDefaults(1)
        // The start-up result object reaches the callback unchanged.
        run(24, WebViewCompat.WebViewStartUpCallback { result = it }, startUp); assertSame(startUp, result)

        // 25: sends the list to the sink
        val events = mutableListOf<Any?>(); val types = arrayListOf("wifi")
        // The whole list arrives as one event, not one event per type.
        run(25, ConnectivityBroadcastReceiver(Connectivity(null), sink(events)), types); assertEquals(listOf(types), events)

        // 26: updates the background state and posts it to the foreground (PostTask 1)
        val changes = mutableListOf<Pair<Any?, Any?>>()
        val handler = BackgroundThreadStateHandler<Any?>("a", Looper.getMainLooper(), Looper.getMainLooper(), Clock.DEFAULT) { o, n -> changes += o to n }
        handler.pendingOperations = 1
        // The function turns state "a" into "ab", which e holds right after the run. The
        // foreground copy and the listener call with ("a", "ab") appear only after idle.
        run(26, handler, Function<Any?, Any?> { it.toString() + "b" }); assertEquals("ab", handler.e)
        idle(); assertEquals("ab", handler.foregroundState); assertEquals(listOf<Pair<Any?, Any?>>("a" to "ab"), changes)

        // 27: registers the connectivity receiver; 28: a connected wifi network gives type 2
        val observer = NetworkTypeObserver(direct); run(27, observer, ctx)
        // Kind 27 registers a receiver for CONNECTIVITY_ACTION, found through the shadow's
        // registered receivers and checked to point back at the observer.
        val receiver = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .first { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) }.broadcastReceiver as d_2
        assertSame(observer, receiver.b)
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        run(28, receiver, ctx); assertEquals(2, observer.networkType)
        // an LTE network whose display override is 5G non-standalone on mmWave (4) reports 10 through the telephony callback
        shadowOf(ctx.getSystemService(TelephonyManager::class.java)).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 4))
        // The display info must be set before the run that reads it; the mobile network with
        // subtype 13 then gives 10.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED))
        run(28, receiver, ctx); assertEquals(10, observer.networkType)

        // else: a cancelled output cancels the input
        val output = SettableFuture.create<Any>(); val input = SettableFuture.create<Any>(); output.cancel(false)
        run(-1, output, input); assertTrue(input.isCancelled)
    }

    // Builds transport.TransportSender bound to this transport, for kind 1.
    private fun Transport<*>.TransportSender() = transport.TransportSender(this)

    // Reads the private static theUnsafe field by reflection.
    private fun unsafe(): sun.misc.Unsafe =
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    // Every loader method is a no-op except handlePrepareComplete, which forwards the group and ad
    // index.
    private fun loader(prepared: (Int, Int) -> Unit) = object : AdsLoader {
        override fun setPlayer(player: androidx.media3.common.Player?) {}
        override fun release() {}
        override fun setSupportedContentTypes(vararg contentTypes: Int) {}
        override fun start(s: AdsMediaSource, d: androidx.media3.datasource.DataSpec, id: Any, v: androidx.media3.common.AdViewProvider, l: AdsLoader.EventListener) {}
        override fun stop(s: AdsMediaSource, l: AdsLoader.EventListener) {}
        override fun handlePrepareComplete(s: AdsMediaSource, group: Int, index: Int) = prepared(group, index)
        override fun handlePrepareError(s: AdsMediaSource, group: Int, index: Int, e: java.io.IOException) {}
    }

    // Collects successful events and ignores errors.
    private fun sink(out: MutableList<Any?>) = object : io.flutter.plugin.common.EventChannel.EventSink {
        override fun success(event: Any?) { out += event }
        override fun error(code: String?, message: String?, details: Any?) {}
    }
}
