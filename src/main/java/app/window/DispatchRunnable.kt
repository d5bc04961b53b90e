/*
 * Runs one deferred action per instance against a payload, chosen by the integer kind given at
 * construction, and each branch casts the payload to the type it needs. The branches share no
 * state. Each one reads or updates fields of its own payload, sometimes under that payload's lock.
 * Depending on the kind, it ends window-area sessions, drives a carousel transition, recreates an
 * activity, flushes or releases media components, runs service and transaction lifecycles, or
 * persists a queue. Two kinds always rethrow an error payload on the running thread.
 */
package app.window

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.e
import androidx.core.app.f_2
import androidx.core.app.g_2
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.offline.n_2
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.recyclerview.widget.SharedPreferencesQueue
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import app.log.ErrorHelpers
import app.support.CloseHelper
import app.support.DeferredRunner
import com.appsflyer.AFLogger
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.Uninterruptibles
import com.google.common.util.concurrent.j3_2
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.BindRequest
import io.flutter.plugin.common.MethodChannel
import io.github.ponnamkarthik.toast.fluttertoast.MethodCallHandlerImpl
import java.util.concurrent.Future
import java.util.logging.Level

/**
 * Construction only stores the pair, and run() does the work. A payload that is not the type its
 * kind's branch casts to fails with ClassCastException at the cast, before anything else happens.
 */
class DispatchRunnable(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        // There are 29 numbered kinds, 0 to 28. Every branch returns or throws, so one action
        // happens per run. Any other kind, negative ones included, falls to the last branch, which
        // reports notImplemented on the payload as a method-channel result.
        when (kind) {
            0 -> {
                // Kinds 0 and 1 end a session at once with an IllegalArgumentException as the
                // reason. They differ only in the callback type.
                val callback = payload as WindowAreaPresentationSessionCallback
                callback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
                return
            }
            1 -> {
                val callback = payload as WindowAreaSessionCallback
                callback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
                return
            }
            2 -> {
                val consumer = payload as WindowAreaControllerImpl.RearDisplaySessionConsumer
                // Unlike kinds 0 and 1, this ends the session with a null reason.
                consumer.b.onSessionEnded(null)
                return
            }
            3 -> {
                val carousel = payload as Carousel
                // The duration is set before the transition so that the transition uses it. A target
                // index below the current index goes to the previous state, any other to the next state.
                carousel.motionLayout.setTransitionDuration(carousel.animateTargetDelay)
                if (carousel.targetIndex < carousel.index) {
                    carousel.motionLayout.transitionToState(carousel.previousState, carousel.animateTargetDelay)
                } else {
                    carousel.motionLayout.transitionToState(carousel.nextState, carousel.animateTargetDelay)
                }
                return
            }
            4 -> {
                val activity = payload as Activity
                // A finishing activity is left alone. On API 28 and above, a plain recreate() is
                // all that happens.
                if (!activity.isFinishing) {
                    val handler = g_2.g
                    val method = g_2.f
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate()
                        return
                    }
                    // Below API 28, the alternate path runs only when both conditions hold: on API
                    // 26 or 27, g_2.f must be non-null, and g_2.e or g_2.d must be non-null.
                    // Otherwise control drops to the plain recreate() at the end.
                    if (((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || method != null) &&
                        (g_2.e != null || g_2.d != null)
                    ) {
                        // Any failure here falls back to a plain recreate() below.
                        try {
                            val returnBundle = g_2.c.get(activity)
                            // If either value read from the activity is null, nothing is
                            // registered or posted, and the plain recreate() at the end runs.
                            if (returnBundle != null) {
                                val resultIntent = g_2.b.get(activity)
                                if (resultIntent != null) {
                                    val application = activity.application
                                    val onlyStopTopOfTask = f_2(activity)
                                    // The object is registered on the application before the first
                                    // post. The finally block then posts a second e carrying the
                                    // application and the same object, whether the call inside the
                                    // try returns or throws.
                                    application.registerActivityLifecycleCallbacks(onlyStopTopOfTask)
                                    handler.post(e(0, onlyStopTopOfTask, returnBundle))
                                    // On API 26 and 27, the stored method is invoked with the two
                                    // values read from the activity instead of recreate(). On
                                    // lower levels, recreate() runs here.
                                    val useReflectedCall =
                                        Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                                    try {
                                        if (useReflectedCall) {
                                            method!!.invoke(
                                                resultIntent,
                                                returnBundle,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                        // A successful call returns here. If it throws, the
                                        // exception passes through the finally block into the
                                        // outer catch, and the final recreate() is attempted.
                                        return
                                    } finally {
                                        handler.post(e(1, application, onlyStopTopOfTask, false))
                                    }
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Reached when the alternate path was skipped, found a null value, or failed.
                    activity.recreate()
                }
                return
            }
            5 -> {
                val audioSink = payload as DefaultAudioSink
                // Reports once the skipped silence reaches 300000 us, then resets it to 0.
                if (audioSink.accumulatedSkippedSilenceDurationUs >= 300000L) {
                    audioSink.listener.onSilenceSkipped()
                    audioSink.accumulatedSkippedSilenceDurationUs = 0L
                }
                return
            }
            6 -> {
                val callback = payload as androidx.media3.exoplayer.mediacodec.AsyncCodecCallback
                // The decrement and checks run under the lock. Once shut down, nothing changes.
                // Dropping below zero records an IllegalStateException as the internal exception rather
                // than throwing. Reaching exactly zero flushes.
                synchronized(callback.lock) {
                    if (callback.shutDown) {
                        return
                    }
                    callback.pendingFlushCount--
                    if (callback.pendingFlushCount <= 0) {
                        if (callback.pendingFlushCount < 0) {
                            val error = IllegalStateException()
                            synchronized(callback.lock) { callback.internalException = error }
                        } else {
                            callback.flushInternal()
                        }
                    }
                }
                return
            }
            7 -> {
                val videoGraph = payload as n_2
                videoGraph.a()
                return
            }
            8 -> {
                val manager = payload as DefaultPreloadManager
                manager.rendererCapabilitiesList.release()
                // The track selector is released only when the deprecated constructor was not used. The
                // preload looper is always released.
                if (!manager.deprecatedConstructorCalled) {
                    manager.trackSelector.release()
                }
                manager.preloadLooperProvider.releaseLooper()
                return
            }
            9 -> {
                val helper = payload as PreCacheHelper
                val job = helper.downloadCallback
                // When no download callback is set, nothing happens.
                if (job != null) {
                    job.a(false)
                }
                return
            }
            10 -> {
                val videoRenderer = payload as androidx.media3.exoplayer.video.e
                videoRenderer.g.onFrameAvailableForRendering()
                return
            }
            11 -> {
                val graphWrapper = payload as PlaybackVideoGraphWrapper
                graphWrapper.u--
                return
            }
            12 -> {
                val observer = payload as DeferredRunner
                // The task is cleared only after run() returns. A task that throws therefore stays
                // set on the observer, while a task that completes runs at most once.
                val task = observer.pendingTask
                if (task != null) {
                    task.run()
                    observer.pendingTask = null
                }
                return
            }
            13 -> {
                val dialog = payload as ComponentDialog
                ComponentDialog.a(dialog)
                return
            }
            14 -> {
                val reporter = payload as FullyDrawnReporter
                // Under the lock, reportPosted is always cleared. The report fires only when no reporter
                // is left and it has not been reported yet.
                synchronized(reporter.lock) {
                    reporter.reportPosted = false
                    if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                        reporter.reportFullyDrawn.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
                return
            }
            15 -> {
                val layoutManager = payload as CarouselLayoutManager
                layoutManager.F()
                return
            }
            16 -> {
                val error = payload as Throwable
                // Always throws. An OutOfMemoryError is replaced by a new OutOfMemoryError that
                // carries a hint message and has the original as its cause, so it is still an
                // Error. Any other Throwable is wrapped in a RuntimeException.
                if (error is OutOfMemoryError) {
                    val canonical = OutOfMemoryError("Firestore (26.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    canonical.initCause(error)
                    throw canonical
                }
                throw RuntimeException("Internal error in Cloud Firestore (26.1.0).", error)
            }
            17 -> {
                val delayedTask = payload as AsyncQueue.DelayedTask
                // Must run on the queue's thread. The task runs only while it is still scheduled, and
                // it is marked done before it runs.
                delayedTask.queue.verifyIsCurrentThread()
                if (delayedTask.scheduledFuture != null) {
                    delayedTask.markDone()
                    delayedTask.task.run()
                }
                return
            }
            18 -> {
                val exception = payload as RuntimeException
                // Rethrows the payload unchanged, so it surfaces on whatever thread runs this
                // runnable.
                throw exception
            }
            19 -> {
                val handler = payload as MethodCallHandlerImpl
                val toast = handler.b
                if (toast != null) {
                    toast.show()
                }
                return
            }
            20 -> {
                val block = payload as Function1<Any?, Unit>
                AFLogger.a(block)
                return
            }
            21 -> {
                val service = payload as com.google.common.util.concurrent.d_2
                val threadService: AbstractExecutionThreadService = service.q as AbstractExecutionThreadService
                // The order is startUp, notifyStarted, run() only if the service still reports
                // running, and then shutDown with notifyStopped. Every failure is reported through
                // notifyFailed instead of propagating out of this runnable.
                var running = false
                try {
                    threadService.startUp()
                    service.notifyStarted()
                    // Read right after notifyStarted. If the service has already left the running
                    // state, run() is skipped and control goes straight to the shutdown step.
                    running = service.isRunning
                } catch (startError: Throwable) {
                    // If startUp or notifyStarted throws, both run() and shutDown() are skipped
                    // and the failure is reported once.
                    ErrorHelpers.handleCaught(startError)
                    service.notifyFailed(startError)
                    return
                }
                if (running) {
                    try {
                        threadService.run()
                    } catch (ex: Throwable) {
                        // A failure in run() still gets one shutDown attempt. An Exception from
                        // that attempt is only logged as a warning, and notifyFailed then reports
                        // the original run() error.
                        try {
                            ErrorHelpers.handleCaught(ex)
                            try {
                                threadService.shutDown()
                            } catch (shutdownError: Exception) {
                                ErrorHelpers.handleCaught(shutdownError)
                                AbstractExecutionThreadService.b
                                    .a()
                                    .log(
                                        Level.WARNING,
                                        "Error while attempting to shut down the service after failure.",
                                        shutdownError
                                    )
                            }
                        } catch (handlingError: Throwable) {
                            // The inner catch takes only Exception, so an Error thrown by shutDown
                            // lands here. That Error is reported instead of the run() failure.
                            ErrorHelpers.handleCaught(handlingError)
                            service.notifyFailed(handlingError)
                            return
                        }
                        try {
                            service.notifyFailed(ex)
                            return
                        } catch (notifyError: Throwable) {
                            // If reporting the run() failure throws, notifyFailed is called again
                            // with the new error.
                            ErrorHelpers.handleCaught(notifyError)
                            service.notifyFailed(notifyError)
                            return
                        }
                    }
                }
                // The normal stop path, reached after run() returns, or when the service was no
                // longer running after start.
                try {
                    threadService.shutDown()
                    service.notifyStopped()
                } catch (stopError: Throwable) {
                    ErrorHelpers.handleCaught(stopError)
                    service.notifyFailed(stopError)
                }
                return
            }
            22 -> {
                val closeable = payload as AutoCloseable
                try {
                    // Only Exception is caught, so an Error from closing still propagates. An
                    // Exception is logged as a warning and not rethrown.
                    CloseHelper.closeResource(closeable)
                } catch (thrown: Exception) {
                    ErrorHelpers.handleCaught(thrown)
                    ClosingFuture.d
                        .a()
                        .log(Level.WARNING, "thrown by close()", thrown)
                }
                return
            }
            23 -> {
                payload as Future<*>
                val mayInterruptIfRunning = false
                // Passing false lets a task that is already running finish without an interrupt,
                // while a task that has not started is still cancelled.
                payload.cancel(mayInterruptIfRunning)
                return
            }
            24 -> {
                val self = payload as j3_2
                try {
                    // Any failure of the uninterruptible wait is swallowed, so the execute() call
                    // below happens however the wait ended.
                    Uninterruptibles.getUninterruptibly(self.d)
                } catch (error: Throwable) {
                }
                val executor = self.b
                executor.execute()
                return
            }
            25 -> {
                val reg = payload as ListenerRegistration
                reg.remove()
                return
            }
            26 -> {
                val runner = payload as TransactionRunner<*>
                // The update function gets a fresh transaction from the remote store and must
                // return a Task, or the cast fails before any listener is attached.
                val transaction = runner.remoteStore.createTransaction()
                val maybeAwaitedTask =
                    runner.updateFunction.apply(transaction) as Task<Any?>
                // Completion is handled on the queue's executor by TaggedCallback kind 6,
                // together with the same transaction.
                maybeAwaitedTask.addOnCompleteListener(
                    runner.asyncQueue.getExecutor(),
                    TaggedCallback(6, runner, transaction)
                )
                return
            }
            27 -> {
                val preferences = payload as SharedPreferencesQueue
                // Holding the lock on the queue keeps it from changing while it is serialised.
                // Every entry, including the last, is followed by the separator: entries x, y with
                // "," give "x,y,". commit() writes synchronously.
                synchronized(preferences.internalQueue) {
                    val editor = preferences.sharedPreferences.edit()
                    val key = preferences.queueName
                    val stringBuilder = StringBuilder()
                    for (entry in preferences.internalQueue) {
                        stringBuilder.append(entry)
                        stringBuilder.append(preferences.itemSeparator)
                    }
                    editor.putString(key, stringBuilder.toString()).commit()
                }
                return
            }
            28 -> {
                val bindRequest = payload as BindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing."
                )
                // Completes the request with null after the warning, so anything waiting can proceed.
                bindRequest.taskCompletionSource.trySetResult(null)
                return
            }
            else -> {
                (payload as MethodChannel.Result).notImplemented()
                return
            }
        }
    }
}
