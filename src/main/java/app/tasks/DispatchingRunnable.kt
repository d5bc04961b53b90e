/*
 * Carries one deferred action as a Runnable whose three values are untyped; run casts them to the
 * types the branch chosen by kind expects, so a mismatch only fails, with ClassCastException, when
 * the runnable runs. Kinds 0 to 28 each have their own branch, and every other value, negatives
 * included, reports a non-fatal throwable to Crashlytics. Several branches complete a
 * TaskCompletionSource passed as extra, which lets the code that posted the runnable wait on that
 * source's Task. Others forward an event or request to a Firestore, media, fragment, location,
 * analytics or payment object held in target.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.tasks

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.core.location.GnssStatusCompat
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.AnimationEffect
import androidx.fragment.app.TransitionEffect
import androidx.media3.common.Format
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.n_2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.exoplayer.video.InputVideoSink
import app.continuation.TaskCompletionForwarder
import app.location.GnssMeasurementsRegistration
import app.player.internal.DrmSessionEvents
import app.preload.PreloadErrorEvent
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.PipelineResultObserver
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firestore.v1.ExecutePipelineRequest
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableLogger
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.IdealBanksListener
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.listener.ResponseListener
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

// Runs one of several deferred actions; [kind] selects which one and how the three values are used.
class DispatchingRunnable(val target: Any?, val receiver: Any?, val kind: Int, val extra: Any?) : Runnable
{
    // Kind 20 is fixed here and the argument order swapped: the String becomes target and the
    // Context becomes receiver, which is how branch 20 reads them back.
    constructor(receiver: Context, target: String, extra: IterableConfig) : this(target, receiver, 20, extra)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val googleApiAvailability = target as GoogleApiAvailability
                val context = receiver as Context
                val taskCompletionSource = extra as TaskCompletionSource<Any?>
                val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
                // Only when services are available is the source completed with a SafetyNet client.
                if (status == ConnectionResult.SUCCESS) {
                    taskCompletionSource.setResult(SafetyNet.getClient(context))
                    return
                }

                // Each known failure status maps to its own message and any other status to the
                // unknown-error text; the source then fails with IllegalStateException, so each
                // run calls exactly one of setResult or setException.
                val message = StringBuilder("SafetyNet unavailable; unable to connect to Google Play Services: ").append(
                    when (status) {
                        ConnectionResult.SERVICE_MISSING -> "Google Play services is missing on this device."
                        ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "The installed version of Google Play services is out of date."
                        ConnectionResult.SERVICE_DISABLED -> "The installed version of Google Play services has been disabled on this device."
                        ConnectionResult.SERVICE_INVALID -> "The version of the Google Play services installed on this device is not authentic."
                        ConnectionResult.SERVICE_UPDATING -> "Google Play services is currently being updated on this device."
                        else -> "Unknown error."
                    }
                )

                taskCompletionSource.setException(IllegalStateException(message.toString()))
                return
            }

            1 -> {
                val viewGroup = target as ViewGroup
                val view = receiver as View?
                val effect = extra as AnimationEffect
                // The view transition on the group is ended before the effect is marked complete
                // on its operation.
                viewGroup.endViewTransition(view)
                effect.animationInfo.operation.completeEffect(effect)
                return
            }

            2 -> {
                val operation = target as SpecialEffectsController.Operation
                val operation2 = receiver as SpecialEffectsController.Operation
                val transition = extra as TransitionEffect

                // The shared-element start/end callback runs for both operations' fragments,
                // taking the pop flag and last in-views from the transition.
                FragmentTransition.callSharedElementStartEnd(
                    operation.fragment, operation2.fragment, transition.isPop, transition.lastInViews, false
                )

                return
            }

            3 -> {
                val transitionImpl = target as FragmentTransitionImpl
                val view = receiver as View?
                val rect = extra as Rect

                // The bounds are written into the rect passed as extra rather than returned, so
                // the caller reads them from that same object.
                transitionImpl.getBoundsOnScreen(view, rect)
                return
            }

            4 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val format = receiver as Format
                // The evaluation may be null and is passed on as is; castNonNull performs no check
                // at runtime, it only changes the static type.
                val decoderReuseEvaluation = extra as DecoderReuseEvaluation?

                Util.castNonNull<AudioRendererEventListener>(eventDispatcher.b).onAudioInputFormatChanged(
                    format,
                    decoderReuseEvaluation
                )
                return
            }

            5 -> {
                val basePreloadManager = target as BasePreloadManager<*, *>
                val preloadException = receiver as PreloadException
                val mediaSource = extra as MediaSource
                // The error event is sent before the media source is handed on.
                basePreloadManager.d.sendEvent(-1, PreloadErrorEvent(preloadException, 7))
                basePreloadManager.b(mediaSource)
                return
            }

            6 -> {
                val videoSink = target as InputVideoSink
                val videoSinkListener = receiver as VideoSink.Listener
                val videoFrameProcessingException = extra as VideoFrameProcessingException
                // checkStateNotNull throws IllegalStateException before the listener is called if
                // videoSink.inputFormat is null.
                videoSinkListener.onError(
                    VideoSink.VideoSinkException(
                        videoFrameProcessingException,
                        Assertions.checkStateNotNull(videoSink.inputFormat)
                    )
                )
                return
            }

            7 -> {
                val eventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val format = receiver as Format
                // Same delivery as kind 4, for the video renderer listener.
                val decoderReuseEvaluation = extra as DecoderReuseEvaluation?

                Util.castNonNull<VideoRendererEventListener>(eventDispatcher.b).onVideoInputFormatChanged(
                    format,
                    decoderReuseEvaluation
                )
                return
            }

            8 -> {
                val runnable = target as Runnable
                val errors = receiver as Array<Throwable?>
                val semaphore = extra as Semaphore

                // Any Throwable from the runnable is stored in slot 0 instead of propagating, and
                // the semaphore is released in both cases, so a thread blocked acquiring it
                // resumes and can inspect slot 0; the array must have at least one slot.
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    errors[0] = e
                }

                semaphore.release()
                return
            }

            9 -> {
                val callable = target as Callable<*>
                val executor = receiver as Executor
                val taskCompletionSource = extra as TaskCompletionSource<Any?>

                // The callable must return a Task whose outcome goes to a continuation built from
                // the source and run on the executor; an Exception from the call, the cast or
                // registering the continuation fails the source directly, while other Throwables
                // are wrapped in IllegalStateException first, and run itself returns normally in
                // every case.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, TaskCompletionForwarder(taskCompletionSource))
                } catch (e2: Exception) {
                    taskCompletionSource.setException(e2)
                    return
                } catch (th2: Throwable) {
                    taskCompletionSource.setException(
                        IllegalStateException(
                            "Unhandled throwable in callTask.",
                            th2
                        )
                    )
                    return
                }
            }

            10 -> {
                // Kinds 10 to 12 pass their three values unchanged to static helpers.
                AFa1ySDK.h(
                    target as AFa1ySDK,
                    receiver as Context,
                    extra as Intent?
                )
            }

            11 -> {
                AFd1wSDK.d(
                    target as AFd1wSDK,
                    receiver as Throwable,
                    extra as String
                )
            }

            12 -> {
                AFj1sSDK.d(target as AFj1sSDK, receiver as AFi1aSDK, extra as Runnable)
            }

            13 -> {
                val asyncEventListener = target as AsyncEventListener<Any?>
                val firebaseFirestoreException = extra as FirebaseFirestoreException?

                if (!asyncEventListener.c) {
                    asyncEventListener.b.onEvent(receiver, firebaseFirestoreException)
                    return
                }

                return
            }

            14 -> {
                val firestoreClient = target as FirestoreClient
                val mutations = receiver as List<Mutation>
                val taskCompletionSource = extra as TaskCompletionSource<Void>
                // This branch never completes the source itself; it hands the mutations and the
                // source to the sync engine together.
                firestoreClient.syncEngine.writeMutations(mutations, taskCompletionSource)
                return
            }

            15 -> {
                val firestoreClient = target as FirestoreClient
                val request = receiver as ExecutePipelineRequest
                val observer = extra as PipelineResultObserver
                // The branch returns as soon as the request is handed to the datastore, leaving
                // results to the observer.
                firestoreClient.datastore.executePipeline(request, observer)
                return
            }

            16 -> {
                val firestoreClient = target as FirestoreClient
                val queryName = receiver as String
                val taskCompletionSource = extra as TaskCompletionSource<Any?>

                // A stored named query is rebuilt as a Query from its bundled target's fields plus
                // the bundle's limit type; an unknown name completes the source with null rather
                // than failing it, so callers must handle a null result.
                val namedQuery = firestoreClient.localStore.getNamedQuery(queryName)

                if (namedQuery != null) {
                    val target2 = namedQuery.getBundledQuery().target
                    taskCompletionSource.setResult(
                        Query(
                            target2.path,
                            target2.collectionGroup,
                            target2.filters,
                            target2.orderBy,
                            target2.limit,
                            namedQuery.getBundledQuery().limitType,
                            target2.startAt,
                            target2.endAt
                        )
                    )
                    return
                }

                taskCompletionSource.setResult(null)
                return
            }

            17 -> {
                val firestoreClient = target as FirestoreClient
                val bundleReader = receiver as BundleReader
                val loadBundleTask = extra as LoadBundleTask
                // Load progress and completion are left to the LoadBundleTask passed through here.
                firestoreClient.syncEngine.loadBundle(bundleReader, loadBundleTask)
                return
            }

            18 -> {
                val enhancedIntentService = target as EnhancedIntentService
                val intent = receiver as Intent
                val taskCompletionSource = extra as TaskCompletionSource<Any?>

                // The finally completes the source with null even when handleIntent throws; that
                // exception still propagates out of run afterwards.
                try {
                    enhancedIntentService.handleIntent(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }

            19 -> {
                val iterableApi = target as IterableApi
                val eventName = receiver as String
                val json = extra as JSONObject?
                iterableApi.track(eventName, 0, 0, json)
                return
            }

            20 -> {
                val context = receiver as Context
                val apiKey = target as String
                val iterableConfig = extra as IterableConfig

                // The log line is written before initialize, so it appears even when
                // initialization throws.
                IterableLogger.d("IterableBackgroundInit", "Executing initialization on background thread")
                IterableApi.initialize(context, apiKey, iterableConfig)
                return
            }

            21 -> {
                val oppPaymentProvider = target as OppPaymentProvider
                val str4 = receiver as String
                val idealBanksListener = extra as IdealBanksListener
                // Kinds 21 to 24 pass their values unchanged to static OppPaymentProvider helpers,
                // always as provider, then string or string array, then listener.
                OppPaymentProvider.o(oppPaymentProvider, str4, idealBanksListener)
                return
            }

            22 -> {
                val oppPaymentProvider2 = target as OppPaymentProvider
                val strArr = receiver as Array<String>
                val transactionListener = extra as ITransactionListener
                OppPaymentProvider.l(oppPaymentProvider2, strArr, transactionListener)
                return
            }

            23 -> {
                val oppPaymentProvider3 = target as OppPaymentProvider
                val str5 = receiver as String
                val responseListener = extra as ResponseListener

                OppPaymentProvider.g(oppPaymentProvider3, str5, responseListener)
                return
            }

            24 -> {
                OppPaymentProvider.h(
                    target as OppPaymentProvider,
                    receiver as String,
                    extra as ITransactionListener
                )
            }

            25 -> {
                val periodQueue = target as n_2
                val builder = receiver as ImmutableList.Builder<MediaSource.MediaPeriodId>
                val mediaPeriodId = extra as MediaSource.MediaPeriodId?
                periodQueue.c.updateMediaPeriodQueueInfo(builder.build(), mediaPeriodId)
                return
            }

            26 -> {
                val drmSessionEvents = target as DrmSessionEvents
                val pair = receiver as Pair<*, *>
                val exc = extra as Exception

                // pair.first must be a non-null Int or the cast throws; pair.second may be null.
                drmSessionEvents.owner.eventListener.onDrmSessionManagerError(
                    pair.first as Int,
                    pair.second as MediaSource.MediaPeriodId?,
                    exc
                )
                return
            }

            27 -> {
                val gnssMeasurementsRegistration = target as GnssMeasurementsRegistration
                val executor = receiver as Executor
                val gnssMeasurementsEvent = extra as GnssMeasurementsEvent
                // The identity check delivers the measurements only if the registration's executor
                // is the very instance passed as receiver; with any other executor the event is
                // dropped silently.
                if (gnssMeasurementsRegistration.executor === executor) {
                    gnssMeasurementsRegistration.callback.onGnssMeasurementsReceived(gnssMeasurementsEvent)
                    return
                }
                return
            }

            28 -> {
                val statusRegistration = target as androidx.core.location.GnssStatusTransport
                val executor = receiver as Executor
                val gnssStatus = extra as GnssStatus
                // The same identity check applies to status events, which are wrapped with
                // GnssStatusCompat before delivery.
                if (statusRegistration.executor === executor) {
                    statusRegistration.callback.onSatelliteStatusChanged(GnssStatusCompat.wrap(gnssStatus))
                    return
                }
                return
            }

            else -> {
                val crashlyticsCore = target as CrashlyticsCore
                val throwable = receiver as Throwable
                val map = extra as Map<String, String>
                val controller = crashlyticsCore.controller
                // Thread and time are captured when this runnable runs, so the event records the
                // running thread, not the one where the throwable arose.
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                // Non-fatal events are skipped while a crash is being handled.
                if (crashHandler == null || !crashHandler.handlingException.get()) {
                    // Integer division drops the milliseconds: 12345 ms becomes 12 seconds.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.getCurrentSessionId()
                    // With no open session the event is only logged as a warning and never
                    // persisted.
                    if (sessionId == null) {
                        Logger.getLogger().w("Tried to write a non-fatal exception while no session was open.")
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, map)
                        controller.reportingCoordinator.persistNonFatalEvent(throwable, thread, metadata)
                    }
                }
            }
        }
    }
}
