/*
 * Exercises every kind of DispatchRunnable, a Runnable whose integer selects the action run
 * against its target. The actions range from ending window-area sessions and finishing an activity
 * to releasing media components, closing resources, cancelling futures, flushing queues and
 * completing tasks. The rec doubles add the names of the methods called on them to a shared log,
 * as the assertions show, so the log order follows the order in which the runnables ran. Kinds 0
 * to 12 are checked against the whole log, and kinds 13 to 29 against what follows the first seven
 * entries.
 */
package app.window

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.*
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.*
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.source.preload.*
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.video.*
import androidx.recyclerview.widget.SharedPreferencesQueue
import androidx.window.area.*
import app.rec
import app.support.DeferredRunner
import com.appsflyer.AFLogger
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.*
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.remote.RemoteStore
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.BindRequest
import io.flutter.plugin.common.MethodChannel
import io.github.ponnamkarthik.toast.fluttertoast.MethodCallHandlerImpl
import java.util.concurrent.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun everyKind() {
        val ctx = RuntimeEnvironment.getApplication()
        val log = mutableListOf<String>()
        DispatchRunnable(rec<WindowAreaPresentationSessionCallback>(log), 0).run()
        DispatchRunnable(rec<WindowAreaSessionCallback>(log), 1).run()
        DispatchRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer(rec(log)), 2).run()
        // With targetIndex 0 below index 1, the carousel moves toward previousState 5, taking
        // animateTargetDelay 200 as the transition duration.
        val carousel = Carousel().apply { motionLayout = MotionLayout(); animateTargetDelay = 200; targetIndex = 0; index = 1; previousState = 5; nextState = 6 }
        DispatchRunnable(carousel, 3).run()
        assertEquals(listOf(200, 5), listOf(carousel.motionLayout.transitionDuration, carousel.motionLayout.currentState))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DispatchRunnable(activity, 4).run()
        // The looper is idled so that the destruction started by kind 4 is processed before
        // isDestroyed is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isDestroyed)
        val sink = DefaultAudioSink().apply { accumulatedSkippedSilenceDurationUs = 300_000; listener = rec(log) }
        DispatchRunnable(sink, 5).run()
        // Kind 5 reports the skipped silence to the listener and resets the accumulated 300 ms to
        // zero.
        assertEquals(0L, sink.accumulatedSkippedSilenceDurationUs)
        val codec = androidx.media3.exoplayer.mediacodec.AsyncCodecCallback().apply { pendingFlushCount = 1; availableBuffers.add(7) }
        DispatchRunnable(codec, 6).run()
        // Kind 6 completes the pending flush, clearing the flush count and the queued buffer
        // indexes.
        assertTrue(codec.pendingFlushCount == 0L && codec.availableBuffers.isEmpty())
        val offline = androidx.media3.exoplayer.offline.n_2()
        DispatchRunnable(offline, 7).run()
        assertEquals(1, offline.b)
        val looperProvider = PlaybackLooperProvider()
        val looper = looperProvider.obtainLooper()
        DispatchRunnable(DefaultPreloadManager(rec<RendererCapabilitiesList>(log), DefaultTrackSelector(ctx), looperProvider, false), 8).run()
        // The looper obtained before kind 8 ran must have quit afterwards; join waits at most five
        // seconds for its thread.
        looper.thread.join(5000)
        assertFalse(looper.thread.isAlive)
        val helper = PreCacheHelper(MediaItem.EMPTY).apply { downloadCallback = DownloadCallback(this) }
        DispatchRunnable(helper, 9).run()
        assertEquals(false, helper.downloadCallback.c)
        DispatchRunnable(androidx.media3.exoplayer.video.e(rec<VideoSink.Listener>(log)), 10).run()
        val graph = PlaybackVideoGraphWrapper().apply { u = 2 }
        DispatchRunnable(graph, 11).run()
        assertEquals(1, graph.u)
        val deferred = DeferredRunner(Runnable { log += "deferred" })
        DispatchRunnable(deferred, 12).run()
        // Kind 12 runs the deferred task, which logs deferred, and then clears it.
        assertNull(deferred.pendingTask)
        // The three onSessionEnded entries come from kinds 0, 1 and 2, and each later entry
        // follows the order of the runs above.
        assertEquals(listOf("onSessionEnded", "onSessionEnded", "onSessionEnded", "onSilenceSkipped", "release", "onFrameAvailableForRendering", "deferred"), log)

        val dialog = ComponentDialog(activity).apply { show() }
        DispatchRunnable(dialog, 13).run()
        assertFalse(dialog.isShowing)
        val reporter = FullyDrawnReporter(MoreExecutors.directExecutor()) { log += "drawn" }
        DispatchRunnable(reporter, 14).run()
        assertTrue(reporter.reportedFullyDrawn)
        val carouselLayout = CarouselLayoutManager()
        DispatchRunnable(carouselLayout, 15).run()
        assertEquals(1, carouselLayout.keylineRefreshes)
        // Kind 16 wraps an arbitrary exception in a RuntimeException carrying a fixed
        // internal-error message.
        val internal = assertThrows(RuntimeException::class.java) { DispatchRunnable(Exception("x"), 16).run() }
        assertEquals("Internal error in Cloud Firestore (26.1.0).", internal.message)
        val delayed = AsyncQueue.DelayedTask(AsyncQueue(), Runnable { log += "delayed" }, rec<ScheduledFuture<*>>(log))
        DispatchRunnable(delayed, 17).run()
        assertNull(delayed.scheduledFuture)
        val crash = IllegalStateException("crash")
        // Kind 18 rethrows the very same exception instance instead of wrapping it.
        assertSame(crash, assertThrows(IllegalStateException::class.java) { DispatchRunnable(crash, 18).run() })
        DispatchRunnable(MethodCallHandlerImpl().apply { b = Toast.makeText(ctx, "hi", Toast.LENGTH_SHORT) }, 19).run()
        // Kind 19 shows the toast already held by the handler.
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        val block: (Any?) -> Unit = { }
        DispatchRunnable(block, 20).run()
        // Kind 20 hands the block to the logger, which keeps it as its latest block.
        assertSame(block, AFLogger.blocks.last())

        val service = d_2(object : AbstractExecutionThreadService() { override fun run() { log += "service" } })
        DispatchRunnable(service, 21).run()
        // Kind 21 runs the service to completion, so it logs service and ends in TERMINATED.
        assertEquals(Service.State.TERMINATED, service.state)
        DispatchRunnable(AutoCloseable { log += "closed" }, 22).run()
        val future = FutureTask<Any> { 1 }
        DispatchRunnable(future, 23).run()
        // Kind 23 cancels the FutureTask instead of running it.
        assertTrue(future.isCancelled)
        val adapter = j3_2(CompletableFuture.completedFuture(1))
        adapter.b.add({ log += "listener" }, MoreExecutors.directExecutor())
        DispatchRunnable(adapter, 24).run()
        DispatchRunnable(rec<ListenerRegistration>(log), 25).run()
        val tx = TransactionRunner<Any?>(AsyncQueue(), RemoteStore()) { Tasks.forResult("v") }
        DispatchRunnable(tx, 26).run()
        // Kind 26 runs the transaction body and completes the runner's task with the body's result
        // v.
        assertEquals("v", tx.taskSource.task.result)
        val prefs = ctx.getSharedPreferences("q", 0)
        DispatchRunnable(SharedPreferencesQueue(prefs, "topics", ",").apply { internalQueue.add("x"); internalQueue.add("y") }, 27).run()
        // Kind 27 persists the queue with the separator after every item, so x and y become x,y, .
        assertEquals("x,y,", prefs.getString("topics", null))
        val bind = BindRequest(Intent("act"))
        DispatchRunnable(bind, 28).run()
        assertTrue(bind.taskCompletionSource.task.isSuccessful)
        DispatchRunnable(rec<MethodChannel.Result>(log), 29).run()
        // Dropping seven entries skips the part already checked; remove and notImplemented come
        // from kinds 25 and 29.
        assertEquals(listOf("drawn", "delayed", "service", "closed", "listener", "remove", "notImplemented"), log.drop(7))
    }
}
