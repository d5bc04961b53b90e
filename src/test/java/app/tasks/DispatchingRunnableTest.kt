/*
 * Robolectric test running DispatchingRunnable once per kind, where the third constructor argument
 * picks which call is made on the target with the receiver and extra arguments. Every run happens
 * on the test thread, and the executors handed in run their work inline, so each effect can be
 * checked right after its call. Callbacks from rec proxies and local listeners go into one log.
 * Its first five entries are checked after kind 7, and the rest, after drop(5), near the end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.tasks

import android.content.*
import android.graphics.Rect
import android.location.*
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.app.SharedElementCallback
import androidx.core.location.GnssStatusCompat
import androidx.fragment.app.*
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.media3.common.*
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.n_2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.*
import androidx.media3.exoplayer.video.*
import app.location.GnssMeasurementsRegistration
import app.player.internal.DrmSessionEvents
import app.rec
import com.appsflyer.internal.*
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.*
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.*
import com.google.firebase.firestore.bundle.*
import com.google.firebase.firestore.core.*
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firestore.v1.ExecutePipelineRequest
import com.iterable.iterableapi.*
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.*
import com.zentero.mobile.connect.provider.listener.ResponseListener
import java.util.concurrent.*
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DispatchingRunnableTest {
    // Builds and runs at once, so nothing is left queued between a call and its assertions.
    private fun run(target: Any?, receiver: Any?, kind: Int, extra: Any?) = DispatchingRunnable(target, receiver, kind, extra).run()

    @Test
    fun everyKind() {
        val ctx = RuntimeEnvironment.getApplication()
        val log = mutableListOf<String>()
        val direct = Executor { it.run() }
        val tcs0 = TaskCompletionSource<Any?>()
        // Kind 0 asks the availability object about the context. Status 2 fails the completion
        // source with a message ending in "is out of date.".
        run(object : GoogleApiAvailability() { override fun isGooglePlayServicesAvailable(c: Context) = 2 }, ctx, 0, tcs0)
        assertTrue(tcs0.task.exception!!.message!!.endsWith("is out of date."))

        val op = Operation(Operation.State.VISIBLE, Operation.LifecycleImpact.NONE, Fragment())
        val effect = androidx.fragment.app.AnimationEffect(DefaultSpecialEffectsController.SpecialEffectsInfo(op))
        op.addEffect(effect)
        // The animation effect of a visible operation ends by completing that operation.
        run(FrameLayout(ctx), View(ctx), 1, effect)
        assertTrue(op.isComplete)
        val inFragment = Fragment().apply {
            setEnterSharedElementCallback(object : SharedElementCallback() {
                override fun onSharedElementEnd(n: MutableList<String>, v: MutableList<View>, s: MutableList<View>?) { log += "end $n" }
            })
        }
        // The transition effect's shared-element map, holding only "hero", reaches the entering
        // fragment's onSharedElementEnd, which logs "end [hero]".
        run(Operation(Operation.State.VISIBLE, Operation.LifecycleImpact.NONE, inFragment), op, 2, androidx.fragment.app.TransitionEffect(false, ArrayMap<String, View>().apply { put("hero", View(ctx)) }))
        val rect = Rect()
        run(FragmentTransitionImpl(), View(ctx).apply { layout(0, 0, 10, 20) }, 3, rect)
        // Kind 3 fills the rect with the view's laid-out bounds, 0, 0, 10 and 20.
        assertEquals(Rect(0, 0, 10, 20), rect)

        val format = Format.Builder().build()
        run(AudioRendererEventListener.EventDispatcher(null, rec(log)), format, 4, null)
        val preload = object : BasePreloadManager<Any, Any>() {}
        val source = rec<MediaSource>(log)
        preload.d.add(rec<PreloadManagerListener>(log))
        preload.e.add(source)
        // The exception reaches the registered preload listener as onError, and afterwards e no
        // longer holds the source passed as extra.
        run(preload, PreloadException(MediaItem.EMPTY, "x", null), 5, source)
        assertTrue(preload.e.isEmpty())
        // The frame processing error reaches the sink listener as the second onError in the log.
        run(InputVideoSink().apply { inputFormat = format }, rec<VideoSink.Listener>(log), 6, VideoFrameProcessingException("x"))
        run(VideoRendererEventListener.EventDispatcher(null, rec(log)), format, 7, null)
        assertEquals(listOf("end [hero]", "onAudioInputFormatChanged", "onError", "onError", "onVideoInputFormatChanged"), log)

        val errors = arrayOfNulls<Throwable>(1)
        val semaphore = Semaphore(0)
        // The thrown exception ends up in the array's first slot instead of leaving run, and the
        // semaphore gains exactly one permit.
        run(Runnable { throw IllegalStateException("boom") }, errors, 8, semaphore)
        assertEquals(listOf("boom", 1), listOf(errors[0]!!.message, semaphore.availablePermits()))
        // The Task returned by the callable is forwarded through the direct executor, so the
        // completion source already holds "r".
        assertEquals("r", TaskCompletionSource<Any?>().also { run(Callable { Tasks.forResult("r") }, direct, 9, it) }.task.result)

        val intent = Intent("go")
        // Kinds 10 to 12 store their receiver on the target: the intent, the message text and the
        // task.
        assertSame(intent, AFa1ySDK().also { run(it, ctx, 10, intent) }.intent)
        assertEquals("msg", AFd1wSDK().also { run(it, Exception("e"), 11, "msg") }.message)
        val task = AFi1aSDK()
        // The "then" entry found later in the log shows that the runnable given to kind 12 runs.
        assertSame(task, AFj1sSDK().also { run(it, task, 12, Runnable { log += "then" }) }.task)

        run(AsyncEventListener(EventListener<Any?> { v, _ -> log += "event $v" }), "v", 13, null)
        val local = LocalStore()
        val datastore = Datastore()
        val sync = SyncEngine()
        val client = FirestoreClient(local, datastore, sync)
        val mutation = object : Mutation() {}
        // Kinds 14, 15 and 17 hand their receiver on to the client's sync engine or datastore.
        // Each is read back from the list recorded there.
        run(client, listOf(mutation), 14, TaskCompletionSource<Void>())
        assertEquals(listOf(mutation), sync.written)
        val request = ExecutePipelineRequest()
        run(client, request, 15, object : com.google.firebase.firestore.PipelineResultObserver {})
        assertEquals(listOf(request), datastore.pipelines)
        // The saved named query targets path "c" with limit 5 and LIMIT_TO_LAST. Kind 16 looks it
        // up by the name "q" and returns it as a Query.
        local.k.saveNamedQuery(NamedQuery("q", null, BundledQuery(Target(ResourcePath("c"), null, listOf(), listOf(), 5, null, null), Query.LimitType.LIMIT_TO_LAST)))
        val query = TaskCompletionSource<Any?>().also { run(client, "q", 16, it) }.task.result as Query
        assertEquals(listOf("c", 5L, Query.LimitType.LIMIT_TO_LAST), listOf(query.path.path, query.limit, query.limitType))
        val reader = BundleReader()
        run(client, reader, 17, LoadBundleTask())
        assertEquals(listOf(reader), sync.loaded)
        // The service handles the intent during the run, logging "handled go", and the completion
        // source succeeds.
        val tcs18 = TaskCompletionSource<Any?>().also { run(object : EnhancedIntentService() { override fun handleIntent(i: Intent) { log += "handled ${i.action}" } }, intent, 18, it) }
        assertTrue(tcs18.task.isSuccessful)

        run(IterableApi.getInstance(), "buy", 19, JSONObject())
        assertEquals("buy 0 0 {}", IterableApi.getInstance().trackedEvents.last())
        // The three-argument constructor takes the context, an API key and a config. Running it
        // leaves the API singleton holding that key.
        DispatchingRunnable(ctx, "key", IterableConfig.Builder().build()).run()
        assertEquals("key", IterableApi.getInstance().apiKey)

        val errors21 = mutableListOf<PaymentError>()
        val provider = OppPaymentProvider(ctx, Connect.ProviderMode.TEST)
        val txListener = object : ITransactionListener {
            override fun paymentConfigRequestFailed(e: PaymentError) { errors21 += e }
            override fun transactionCompleted(transaction: com.zentero.mobile.connect.provider.Transaction) {}
            override fun transactionFailed(transaction: com.zentero.mobile.connect.provider.Transaction, e: PaymentError) {}
        }
        // Kinds 21 to 24 each issue one request, recorded in order with the ids given. Every
        // failure reported to the three listener kinds lands in errors21, five in all.
        run(provider, "c1", 21, IdealBanksListener { errors21 += it })
        run(provider, arrayOf("c1", "c2"), 22, txListener)
        run(provider, "c3", 23, ResponseListener { errors21 += it })
        run(provider, "c4", 24, txListener)
        assertEquals(listOf("idealBanks c1", "checkouts [c1, c2]", "response c3", "checkoutInfo c4"), provider.requests)
        assertEquals(5, errors21.size)

        val collector = rec<AnalyticsCollector>(log)
        // Kind 25 reaches the collector's updateMediaPeriodQueueInfo. Kind 26, with the pair (0,
        // null) and an exception, reaches onDrmSessionManagerError.
        run(n_2(collector), ImmutableList.builder<MediaSource.MediaPeriodId>(), 25, null)
        run(DrmSessionEvents(DrmSessionEvents.Owner(collector)), Pair<Int, Any?>(0, null), 26, Exception())
        val gnss = GnssMeasurementsRegistration(direct, object : GnssMeasurementsEvent.Callback() {
            override fun onGnssMeasurementsReceived(e: GnssMeasurementsEvent) { log += "measurements" }
        })
        // Both location callbacks are delivered through the direct executor, so "measurements" and
        // "satellites 0" are logged before the check.
        run(gnss, direct, 27, GnssMeasurementsEvent.Builder().build())
        val status = androidx.core.location.GnssStatusTransport(object : GnssStatusCompat.Callback() {
            override fun onSatelliteStatusChanged(s: GnssStatusCompat) { log += "satellites ${s.satelliteCount}" }
        }, direct)
        run(status, direct, 28, GnssStatus.Builder().build())
        assertEquals(listOf("then", "event v", "handled go", "updateMediaPeriodQueueInfo", "onDrmSessionManagerError", "measurements", "satellites 0"), log.drop(5))

        val core = CrashlyticsCore()
        core.controller.sessionId = "s1"
        // Kind 30 records the exception as a non-fatal event under the controller's session id
        // "s1", read from position 2 of the single recorded event.
        run(core, Exception("kept"), 30, mapOf("k" to "v"))
        assertEquals("s1", (core.controller.reportingCoordinator.nonFatalEvents.single()[2] as com.google.firebase.crashlytics.internal.metadata.EventMetadata).sessionId)
    }
}
