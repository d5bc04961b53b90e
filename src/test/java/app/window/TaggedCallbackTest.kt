/*
 * Covers TaggedCallback, a single class implementing many callback interfaces, where the integer
 * picks the action for whichever interface method is called. The interfaces include accept-style
 * consumers, a future resolver, deferred handlers, analytics invokes, Task continuations and
 * Flutter replies. Each call hands the callback a target and a payload, then checks the logged
 * method names, the target's fields or the returned value. The final block loops analytics event
 * kinds 12 to 21 over one shared EventTime and checks the listener method each kind dispatches to.
 */
package app.window

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.*
import androidx.media3.common.Metadata
import androidx.media3.common.text.*
import androidx.media3.exoplayer.analytics.*
import androidx.media3.exoplayer.source.*
import androidx.media3.exoplayer.source.preload.*
import androidx.window.embedding.*
import app.rec
import app.tasks.ListenerProxy
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.*
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.remote.*
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.inject.Deferred
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firestore.v1.*
import com.zentero.mobile.connect.checkout.uicomponent.card.CardUiViewModel
import com.zentero.mobile.connect.provider.model.BinInfo
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.appcheck.FlutterFirebaseAppCheckPlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.streamhandler.LoadBundleStreamHandler
import io.flutter.plugins.quickactions.Messages
import io.grpc.*
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedCallbackTest {
    /**
     * A minimal channel that records the CallOptions passed to newCall, so kind 9 can be shown to
     * forward its provider's options.
     */
    private class Channel : ManagedChannel() {
        var options: CallOptions? = null
        override fun <A, B> newCall(m: MethodDescriptor<A, B>, o: CallOptions): ClientCall<A, B>? = null.also { options = o }
        override fun authority() = "a"
        override fun shutdown() = this
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun shutdownNow() = this
        override fun awaitTermination(t: Long, u: TimeUnit) = true
    }

    @Test
    fun everyRoleAndKind() {
        val log = mutableListOf<String>()
        TaggedCallback(1, MediaSourceEventListener.EventDispatcher(), MediaLoadData(1)).accept(rec<MediaSourceEventListener>(log))
        val helper = DownloadCallback(PreCacheHelper(MediaItem.EMPTY))
        TaggedCallback(2, helper, MediaItem.fromUri("u")).accept(rec<PreCacheHelper.Listener>(log))
        TaggedCallback(3, helper, DownloadProgress(10, 5, 50f)).accept(rec<PreCacheHelper.Listener>(log))
        TaggedCallback(4, rec<EmbeddingInterfaceCompat.EmbeddingCallbackInterface>(log), EmbeddingCompat()).accept(listOf("split"))
        // Each accept call logs exactly one listener method, in the order the kinds ran.
        assertEquals(listOf("onDownstreamFormatChanged", "onPrepared", "onPreCacheProgress", "onSplitInfoChanged"), log)

        val deferred = CompletableDeferred<Any?>()
        // Used as a future resolver, kind 0 links the future to the Kotlin deferred, so completing
        // the deferred with 5 completes the future.
        val future = CallbackToFutureAdapter.getFuture(TaggedCallback(0, deferred, "tag"))
        deferred.complete(5)
        assertEquals(5, future.get())
        // Both handlers receive the same provider, so first p is logged before second p.
        TaggedCallback(0, Deferred.DeferredHandler<Any?> { log += "first ${it.get()}" }, Deferred.DeferredHandler<Any?> { log += "second ${it.get()}" }).handle { "p" }
        TaggedCallback(0, DefaultAnalyticsCollector(), rec<Player>(log)).invoke(rec<AnalyticsListener>(log), FlagSet.Builder().build())

        val runner = TransactionRunner<Any?>(AsyncQueue(), RemoteStore()) { Tasks.forResult(null) }
        TaggedCallback(6, runner, com.google.firebase.firestore.core.Transaction()).onComplete(Tasks.forException(IllegalStateException("body")))
        // Kind 6 passes the body task's failure on to the runner's own task, keeping its message.
        assertEquals("body", runner.taskSource.task.exception!!.message)
        val service = object : EnhancedIntentService() { override fun handleIntent(i: Intent) {} }
        TaggedCallback(10, service, Intent("a")).onComplete(Tasks.forResult(null))
        // Kind 10 reports the intent as finished to the service once its task completes.
        assertEquals("a", service.finished.single().action)
        TaggedCallback(11, FlutterFirebaseAppCheckPlugin(), rec<MethodChannel.Result>(log)).onComplete(Tasks.forResult("token"))
        TaggedCallback(0, rec<BinaryMessenger>(log), "7").onDispose()
        TaggedCallback(0, LoadBundleStreamHandler(), rec<EventChannel.EventSink>(log)).onFailure(Exception("x"))
        TaggedCallback(0, rec<Messages.VoidResult>(log), "channel").reply(listOf<Any>())
        val vm = CardUiViewModel()
        TaggedCallback(0, vm, "411111").onResult(BinInfo(), null)
        // onResult stores the tag string as the view model's bin.
        assertEquals("411111", vm.bin)
        val plugin = FlutterFirebaseFirestorePlugin()
        val tx = Transaction()
        TaggedCallback(0, plugin, "t1").onStarted(tx)
        // onStarted files the transaction in the plugin's map under the tag t1.
        assertSame(tx, plugin.transactions["t1"])
        // After the four entries checked earlier come the two handler lines, onEvents, the
        // app-check success, setMethodCallHandler from onDispose, error from the stream failure
        // and the final success reply.
        assertEquals(listOf("first p", "second p", "onEvents", "success", "setMethodCallHandler", "error", "success"), log.drop(4))

        val datastore = Datastore()
        val aliases = hashMapOf("aggregate_0" to "count")
        val value = Value(null)
        val response = RunAggregationQueryResponse(AggregationResult(mapOf("aggregate_0" to value)))
        // Kind 8 renames each aggregate result through the alias map, so aggregate_0 comes back as
        // count with the same Value.
        assertEquals(mapOf("count" to value), TaggedCallback(8, datastore, aliases).then(Tasks.forResult(response)))
        val channel = Channel()
        val marshaller = rec<MethodDescriptor.Marshaller<Any>>(log)
        val method = MethodDescriptor.newBuilder(marshaller, marshaller).setType(MethodDescriptor.MethodType.UNARY).setFullMethodName("s/m").build()
        TaggedCallback(9, GrpcCallProvider(CallOptions.DEFAULT), method).then(Tasks.forResult(channel))
        assertSame(CallOptions.DEFAULT, channel.options)
        val proxy = ListenerProxy().apply { pendingTasks["k"] = 1 }
        val task = Tasks.forResult<Any?>(2)
        // Kind 5 removes the tag's pending entry and returns the incoming task itself.
        assertSame(task, TaggedCallback(5, proxy, "k").then(task))
        assertTrue(proxy.pendingTasks.isEmpty())

        val events = mutableListOf<String>()
        val time = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)
        val payloads = mapOf(12 to PlaybackParameters.DEFAULT, 13 to TrackSelectionParameters.DEFAULT, 14 to Player.Commands.EMPTY,
            16 to AudioAttributes.DEFAULT, 17 to Metadata(), 18 to Tracks.EMPTY, 19 to listOf<Cue>(), 20 to DeviceInfo.UNKNOWN,
            21 to VideoSize.UNKNOWN, 15 to CueGroup.EMPTY_TIME_ZERO)
        // mapOf keeps insertion order, so kind 15 is dispatched last; kind 21 logs
        // onVideoSizeChanged twice, giving eleven names for ten payloads.
        payloads.forEach { (kind, payload) -> TaggedCallback(kind, time, payload).invoke(rec<AnalyticsListener>(events)) }
        assertEquals(listOf("onPlaybackParametersChanged", "onTrackSelectionParametersChanged", "onAvailableCommandsChanged", "onAudioAttributesChanged",
            "onMetadata", "onTracksChanged", "onCues", "onDeviceInfoChanged", "onVideoSizeChanged", "onVideoSizeChanged", "onCues"), events)
    }
}
