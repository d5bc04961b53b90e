package app.tasks

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.core.app.SharedElementCallback
import androidx.core.location.GnssStatusCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController.Operation
import androidx.fragment.app.SpecialEffectsInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.n_2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.exoplayer.video.o_2
import app.location.GnssMeasurementsRegistration
import app.player.internal.DrmSessionEvents
import app.rec
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.bundle.BundledQuery
import com.google.firebase.firestore.bundle.NamedQuery
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.SyncEngine
import com.google.firebase.firestore.core.Target
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firestore.v1.ExecutePipelineRequest
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.Connect
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.IdealBanksListener
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.listener.ResponseListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

@RunWith(RobolectricTestRunner::class)
class DispatchingRunnableTest {
    private fun run(target: Any?, receiver: Any?, kind: Int, extra: Any?) = DispatchingRunnable(target, receiver, kind, extra).run()

    @Test
    fun everyKind() {
        val ctx = RuntimeEnvironment.getApplication()
        val log = mutableListOf<String>()
        val direct = Executor { it.run() }
        val tcs0 = listOf(TaskCompletionSource<Any?>(), TaskCompletionSource<Any?>())
        listOf(0, 2).forEachIndexed { i, code -> run(object : GoogleApiAvailability() { override fun isGooglePlayServicesAvailable(c: Context) = code }, ctx, 0, tcs0[i]) }
        assertSame(ctx, (tcs0[0].task.result as SafetyNetClient).context)
        assertTrue(tcs0[1].task.exception!!.message!!.endsWith("is out of date."))

        val op = Operation(Fragment())
        val effect = androidx.fragment.app.e(SpecialEffectsInfo(op))
        run(FrameLayout(ctx), View(ctx), 1, effect)
        assertEquals(listOf(effect), op.completedEffects)
        val inFragment = Fragment().apply {
            setEnterSharedElementCallback(object : SharedElementCallback() {
                override fun onSharedElementEnd(n: MutableList<String>, v: MutableList<View>, s: MutableList<View>?) { log += "end $n" }
            })
        }
        run(Operation(inFragment), Operation(Fragment()), 2, androidx.fragment.app.l(false, ArrayMap<String, View>().apply { put("hero", View(ctx)) }))
        val rect = Rect()
        run(FragmentTransitionImpl(), View(ctx).apply { layout(0, 0, 10, 20) }, 3, rect)
        assertEquals(Rect(0, 0, 10, 20), rect)

        val format = Format.Builder().build()
        run(AudioRendererEventListener.EventDispatcher(null, rec(log)), format, 4, null)
        val preload = object : BasePreloadManager<Any, Any>() {}
        val source = rec<MediaSource>(log)
        preload.d.add(rec<PreloadManagerListener>(log))
        preload.e.add(source)
        run(preload, PreloadException(MediaItem.EMPTY, "x", null), 5, source)
        assertTrue(preload.e.isEmpty())
        run(o_2().apply { d = format }, rec<VideoSink.Listener>(log), 6, VideoFrameProcessingException("x"))
        run(VideoRendererEventListener.EventDispatcher(null, rec(log)), format, 7, null)
        assertEquals(listOf("end [hero]", "onAudioInputFormatChanged", "onError", "onError", "onVideoInputFormatChanged"), log)

        val errors = arrayOfNulls<Throwable>(1)
        val semaphore = Semaphore(0)
        run(Runnable { throw IllegalStateException("boom") }, errors, 8, semaphore)
        assertEquals("boom", errors[0]!!.message)
        assertEquals(1, semaphore.availablePermits())
        val tcs9 = TaskCompletionSource<Any?>()
        run(Callable { Tasks.forResult("r") }, direct, 9, tcs9)
        assertEquals("r", tcs9.task.result)

        val intent = Intent("go")
        val af = AFa1ySDK()
        run(af, ctx, 10, intent)
        assertSame(intent, af.intent)
        val afd = AFd1wSDK()
        run(afd, Exception("e"), 11, "msg")
        assertEquals("msg", afd.message)
        val afj = AFj1sSDK()
        val task = AFi1aSDK()
        run(afj, task, 12, Runnable { log += "then" })
        assertSame(task, afj.task)

        run(AsyncEventListener(EventListener<Any?> { v, _ -> log += "event $v" }), "v", 13, null)
        run(AsyncEventListener(EventListener<Any?> { v, _ -> log += "muted $v" }).apply { c = true }, "v", 13, null)
        val local = LocalStore()
        val datastore = Datastore()
        val sync = SyncEngine()
        val client = FirestoreClient(local, datastore, sync)
        val mutation = object : Mutation() {}
        run(client, listOf(mutation), 14, TaskCompletionSource<Void>())
        assertEquals(listOf(mutation), sync.written)
        val request = ExecutePipelineRequest()
        run(client, request, 15, object : com.google.firebase.firestore.PipelineResultObserver {})
        assertEquals(listOf(request), datastore.pipelines)
        local.namedQueries["q"] = NamedQuery(BundledQuery(Target(ResourcePath("c"), null, listOf(), listOf(), 5, null, null), Query.LimitType.LIMIT_TO_LAST))
        val tcs16 = TaskCompletionSource<Any?>()
        run(client, "q", 16, tcs16)
        val query = tcs16.task.result as Query
        assertEquals(listOf("c", 5L, Query.LimitType.LIMIT_TO_LAST), listOf(query.path.path, query.limit, query.limitType))
        val tcs16b = TaskCompletionSource<Any?>()
        run(client, "none", 16, tcs16b)
        assertNull(tcs16b.task.result)
        val reader = BundleReader()
        run(client, reader, 17, LoadBundleTask())
        assertEquals(listOf(reader), sync.loaded)
        val tcs18 = TaskCompletionSource<Any?>()
        run(object : EnhancedIntentService() { override fun handleIntent(i: Intent) { log += "handled ${i.action}" } }, intent, 18, tcs18)
        assertTrue(tcs18.task.isSuccessful)

        run(IterableApi.getInstance(), "buy", 19, JSONObject())
        assertEquals("buy 0 0 {}", IterableApi.getInstance().trackedEvents.last())
        DispatchingRunnable(ctx, "key", IterableConfig.Builder().build()).run()
        assertEquals("key", IterableApi.getInstance().apiKey)

        val errors21 = mutableListOf<PaymentError>()
        val provider = OppPaymentProvider(ctx, Connect.ProviderMode.TEST)
        val txListener = object : ITransactionListener { override fun paymentConfigRequestFailed(e: PaymentError) { errors21 += e } }
        run(provider, "c1", 21, IdealBanksListener { errors21 += it })
        run(provider, arrayOf("c1", "c2"), 22, txListener)
        run(provider, "c3", 23, ResponseListener { errors21 += it })
        run(provider, "c4", 24, txListener)
        assertEquals(listOf("idealBanks c1", "checkouts [c1, c2]", "response c3", "checkoutInfo c4"), provider.requests)
        assertEquals(4, errors21.size)

        val collector = rec<AnalyticsCollector>(log)
        run(n_2(collector), ImmutableList.builder<MediaSource.MediaPeriodId>(), 25, null)
        run(DrmSessionEvents(DrmSessionEvents.Owner(collector)), Pair<Int, Any?>(0, null), 26, Exception())
        val gnss = GnssMeasurementsRegistration(direct, object : GnssMeasurementsEvent.Callback() {
            override fun onGnssMeasurementsReceived(e: GnssMeasurementsEvent) { log += "measurements" }
        })
        run(gnss, direct, 27, GnssMeasurementsEvent.Builder().build())
        run(gnss, Executor { }, 27, GnssMeasurementsEvent.Builder().build())
        val status = androidx.core.location.c_2(object : GnssStatusCompat.Callback() {
            override fun onSatelliteStatusChanged(s: GnssStatusCompat) { log += "satellites ${s.satelliteCount}" }
        }, direct)
        run(status, direct, 28, GnssStatus.Builder().build())
        assertEquals(listOf("then", "event v", "handled go", "updateMediaPeriodQueueInfo", "onDrmSessionManagerError", "measurements", "satellites 0"), log.drop(5))

        val core = CrashlyticsCore()
        run(core, Exception("lost"), 29, mapOf("k" to "v"))
        assertEquals("Tried to write a non-fatal exception while no session was open.", com.google.firebase.crashlytics.internal.Logger.getLogger().warnings.last())
        core.h.sessionId = "s1"
        run(core, Exception("kept"), 30, mapOf("k" to "v"))
        assertEquals("s1", (core.h.m.nonFatalEvents.single()[2] as com.google.firebase.crashlytics.internal.metadata.EventMetadata).sessionId)
    }
}
