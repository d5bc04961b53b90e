/*
 * Runs one of many unrelated callbacks, chosen by the integer kind, on the two values captured at
 * construction. Each branch casts target and arg to the types it expects before acting, so a kind
 * paired with the wrong values fails with a ClassCastException only when run() executes. The
 * branches cover event bus delivery, transport sends, ad playback state merging, task queue
 * bookkeeping, Firestore and App Check task completion, video surface swapping and network type
 * classification. The class keeps no state beyond kind, target and arg. Any kind outside 0 to 28,
 * including a negative one, falls into the final branch, which treats the values as two futures.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.tasks2

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Surface

import androidx.browser.auth.AuthTabCallback
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.d_2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.source.ads.a_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.mediarouter.media.MediaRouteProviderService
import androidx.mediarouter.media.p_2
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Function
import com.google.common.base.Preconditions
import com.google.common.eventbus.EventBus
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.LoadBundleTaskProgress
import com.google.firebase.firestore.OnProgressListener
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.SQLitePersistence
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.protobuf.ByteString

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import ads.AdMediaPeriod
import callbacks.PostTask
import callbacks.TelephonyCallback
import app.dispatch.TaskRunner
import perf.TransportPayload
import progress.ProgressListenerKey
import queue.QueuedTask
import queue.TaskHandle
import queue.TaskQueue
import queue.TaskState
import select.SelectResult
import transport.TransportSender

import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.selects.SelectInstance

/**
 * Runs one of several small tasks, chosen by [kind], on the two captured values [target] and [arg].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    /**
     * Each branch runs synchronously on the calling thread, and only kind 5 rethrows on purpose;
     * an exception from any other branch that is not caught there propagates out of run().
     */
    override fun run() {
        when (kind) {
            0 -> {
                val subscriber = target as EventSubscriber
                val event = arg
                val eventBus = subscriber.eventBus
                try {
                    // The subscriber is invoked reflectively, so its own exception arrives wrapped
                    // in an InvocationTargetException, and the cause rather than the wrapper is
                    // what gets reported below.
                    subscriber.dispatch(event)
                } catch (e: InvocationTargetException) {
                    val throwable = e.cause
                    val subscriberExceptionContext = SubscriberExceptionContext(eventBus, event, subscriber.target, subscriber.method)
                    // A null cause makes checkNotNull throw a NullPointerException, which skips
                    // the handler and escapes run().
                    val throwableCleaned = Preconditions.checkNotNull(throwable)
                    val subscriberExceptionContextCleaned = Preconditions.checkNotNull(subscriberExceptionContext)
                    // Anything the handler throws is caught and logged at SEVERE with both the new
                    // throwable and the original cause, so a failing handler never propagates out
                    // of this branch.
                    try {
                        eventBus.c.handleException(throwableCleaned, subscriberExceptionContextCleaned)
                    } catch (th2: Throwable) {
                        EventBus.f.log(Level.SEVERE, String.format(Locale.ROOT, "Exception %s thrown while handling exception: %s", th2, throwable), th2)
                    }
                }
            }
            1 -> {
                val transportSender = target as TransportSender
                val countDownLatch = arg as CountDownLatch
                try {
                    // Any Exception from the blocking send is swallowed so that countDown below
                    // still runs, releasing a thread waiting on the latch whether or not the send
                    // succeeded.
                    ForcedSender.sendBlocking(transportSender.transport, Priority.HIGHEST)
                } catch (unused: java.lang.Exception) {
                }
                countDownLatch.countDown()
            }
            2 -> {
                val authTabCallback = target as AuthTabCallback
                authTabCallback.onWarmupCompleted(arg as Bundle)
            }
            3 -> {
                val pool = target as TrustedWebActivityServiceConnectionPool
                val parcelable = arg as Uri
                pool.b.remove(parcelable)
            }
            4 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = arg as Violation
                // The !! requires the policy to have a listener; a null listener throws a
                // NullPointerException before any violation is reported.
                policy.listener!!.onViolation(violation)
            }
            5 -> {
                val s = target as String?
                val violation2 = arg as Violation
                // A null s is printed as "null" in the message; after logging, the violation
                // itself is thrown out of run() to whatever thread executes this Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $s", violation2)
                throw violation2
            }
            6 -> {
                val jobInfoSchedulerService = target as JobInfoSchedulerService
                val jobParameters = arg as JobParameters
                // Passing false tells JobScheduler the job is finished and does not need to be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }
            7 -> {
                val transportManager = target as TransportManager
                val pair = arg as TransportPayload
                transportManager.c(pair.first, pair.second)
            }
            8 -> {
                val adsMediaSource = target as AdsMediaSource
                val timeline = arg as Timeline
                val released = adsMediaSource.t
                // The timeline goes to n first, and the check that follows rejects the case where
                // n handled the change while t is also true.
                val isContentTimelineChanged = adsMediaSource.n.handleContentTimelineChanged(adsMediaSource, timeline)
                Assertions.checkState(!(isContentTimelineChanged && released))
                // Only when n did not handle the change and t is false is a TaskRunner with code 9
                // posted to y; checkNotNull throws if y is null.
                if (!isContentTimelineChanged && !released) {
                    Assertions.checkNotNull(adsMediaSource.y).post(TaskRunner(adsMediaSource, 9))
                }
            }
            9 -> {
                val adPrepareListener = target as a_2
                val mediaPeriodId = arg as MediaSource.MediaPeriodId
                val adsMediaSource = adPrepareListener.b
                // Group and in-group index come straight from the period id, for example
                // adGroupIndex 1 and adIndexInAdGroup 0 for the first ad of the second group.
                adsMediaSource.n.handlePrepareComplete(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup)
            }
            10 -> {
                val adStateUpdate = target as androidx.media3.exoplayer.source.ads.b
                val adPlaybackState = arg as AdPlaybackState
                // The whole merge is skipped when b is true.
                if (!adStateUpdate.b) {
                    val adsMediaSource = adStateUpdate.c
                    val adPlaybackState2 = adsMediaSource.w
                    if (adPlaybackState2 == null) {
                        // With no earlier state, x gets one empty inner array per ad group, minus
                        // one when the state ends with a live postroll placeholder; for example 4
                        // groups with a placeholder give 3 empty arrays.
                        adsMediaSource.x = Array(adPlaybackState.adGroupCount - (if (adPlaybackState.endsWithLivePostrollPlaceHolder()) 1 else 0)) { arrayOfNulls<AdMediaPeriod>(0) }
                    } else {
                        // On later updates the placeholder flag must not change and the group
                        // count must not shrink; adGroupCount then holds the number of newly added
                        // groups, for example 5 minus 3 gives 2.
                        Assertions.checkState(adPlaybackState2.endsWithLivePostrollPlaceHolder() == adPlaybackState.endsWithLivePostrollPlaceHolder())
                        val adGroupCount = adPlaybackState.adGroupCount - adPlaybackState2.adGroupCount
                        Assertions.checkState(adGroupCount >= 0)
                        // Each old group from removedAdGroupCount on must be a prefix of its new
                        // counterpart: the same timeUs, no more ads than the new group, and every
                        // media item already set in the old group left unchanged.
                        for (i3 in adPlaybackState.removedAdGroupCount until adPlaybackState2.adGroupCount) {
                            val adGroup = adPlaybackState2.getAdGroup(i3)
                            if (!adGroup.isLivePostrollPlaceholder()) {
                                val adGroup2 = adPlaybackState.getAdGroup(i3)
                                Assertions.checkState(adGroup.count <= adGroup2.count)
                                Assertions.checkState(adGroup.timeUs == adGroup2.timeUs)
                                for (i4 in 0 until adGroup.count) {
                                    adGroup.mediaItems[i4]?.let {
                                        Assertions.checkState(it == adGroup2.mediaItems[i4])
                                    }
                                }
                            } else {
                                // A placeholder may only be the last old group, and the scan stops
                                // there because it has no ads to compare.
                                Assertions.checkState(i3 == adPlaybackState2.adGroupCount - 1)
                                break
                            }
                        }
                        // Grows x by the number of new groups, copying the existing inner arrays
                        // and filling the added slots with empty arrays; 3 existing rows and 2 new
                        // groups give size 5 with slots 3 and 4 empty.
                        if (adGroupCount > 0) {
                            val adMediaPeriodArr = adsMediaSource.x
                            val size = adMediaPeriodArr.size + adGroupCount
                            val adMediaPeriodArr2 = arrayOfNulls<Array<AdMediaPeriod?>>(size)
                            System.arraycopy(adMediaPeriodArr, 0, adMediaPeriodArr2, 0, adMediaPeriodArr.size)
                            for (i5 in adMediaPeriodArr.size until size) {
                                adMediaPeriodArr2[i5] = arrayOfNulls<AdMediaPeriod>(0)
                            }
                            adsMediaSource.x = adMediaPeriodArr2 as Array<Array<AdMediaPeriod>>
                        }
                    }
                    // Every checkState above runs before x or w is written, so a failed check
                    // throws and leaves both untouched; w is replaced only after the merge passes.
                    adsMediaSource.w = adPlaybackState
                    adsMediaSource.a()
                    adsMediaSource.b()
                }
            }
            11 -> {
                val queuedTask = target as QueuedTask
                val taskState = arg as TaskState
                // The state's callback runs first, then the state is recorded on the task, then
                // onComplete fires, so onComplete already sees queuedTask.state set to this state.
                taskState.callback.run()
                queuedTask.state = taskState
                queuedTask.onComplete.run()
            }
            12 -> {
                val taskQueue = target as TaskQueue
                val queuedTask = arg as QueuedTask
                synchronized(taskQueue) {
                    // The snapshot is taken before queuedTask is added to pending. queuedTask is
                    // therefore drained first, followed only by the tasks that were already
                    // pending.
                    val hashSet = HashSet(taskQueue.pending)
                    // All queue changes happen under the queue's monitor, so the move from running
                    // to pending and the drains below are not interleaved with other code
                    // synchronizing on the same queue.
                    taskQueue.running.remove(queuedTask)
                    taskQueue.pending.add(queuedTask)
                    val taskState2 = queuedTask.state
                    val taskHolder = taskState2?.holder
                    // The byKey entry is removed when the task has no state, its state has no
                    // holder, or the holder's handle is inactive; a task whose handle is still
                    // active keeps its entry.
                    if (taskState2 == null || taskHolder == null || !(taskHolder.handle as TaskHandle).isActive()) {
                        val taskState3 = queuedTask.state
                        val key = taskState3?.key()
                        if (key != null) {
                            val map = taskQueue.byKey
                            val taskState4 = queuedTask.state
                            map.remove(taskState4?.key())
                        }
                    }
                    taskQueue.drain(queuedTask)
                    for (task in hashSet) {
                        taskQueue.drain(task)
                    }
                }
            }
            // trySelect returns false when another clause already completed the select, and that
            // result is ignored here, so a late result is dropped.
            13 -> {
                (target as SelectInstance<*>).trySelect(arg as SelectResult, Unit)
            }
            14 -> {
                val providerClient = target as p_2
                val str = arg as String
                // Nothing is sent when str had no entry in j or when the provider currently has no
                // descriptor.
                if (providerClient.j.remove(str) != null) {
                    val descriptor = providerClient.k.a.mediaRouteProvider.descriptor
                    if (descriptor != null) {
                        MediaRouteProviderService.e(providerClient.a, 5, 0, 0, providerClient.a(descriptor), null)
                    }
                }
            }
            15 -> {
                val firebaseFirestore = target as FirebaseFirestore
                val taskCompletionSource = arg as TaskCompletionSource<Any>
                try {
                    // Success completes the task with null and a FirebaseFirestoreException fails
                    // it; any other exception escapes run() and leaves the task incomplete.
                    SQLitePersistence.clearPersistence(firebaseFirestore.context, firebaseFirestore.databaseId, firebaseFirestore.persistenceKey)
                    taskCompletionSource.setResult(null)
                } catch (e2: FirebaseFirestoreException) {
                    taskCompletionSource.setException(e2)
                }
            }
            16 -> {
                val loadBundleTask = target as LoadBundleTask
                val onProgressListener = arg as OnProgressListener<LoadBundleTaskProgress>
                synchronized(loadBundleTask.lock) {
                    // The lookup key holds null in its first slot and only the listener, so
                    // whether an entry is removed depends on how ProgressListenerKey compares
                    // keys.
                    loadBundleTask.progressListeners.remove(ProgressListenerKey(null, onProgressListener))
                }
            }
            17 -> {
                val progressListenerKey = target as ProgressListenerKey
                val loadBundleTaskProgress = arg as LoadBundleTaskProgress
                progressListenerKey.listener.onProgress(loadBundleTaskProgress)
            }
            18 -> {
                // trySendBlocking blocks this thread while the channel is full, and its result is
                // discarded, so an update offered to a closed channel is dropped without notice.
                val configUpdate = arg as ConfigUpdate
                (target as ProducerScope<ConfigUpdate>).trySendBlocking(configUpdate)
            }
            19 -> {
                val defaultFirebaseAppCheck = target as DefaultFirebaseAppCheck
                val taskCompletionSource = arg as TaskCompletionSource<Any>
                val appCheckToken = defaultFirebaseAppCheck.storageHelper.retrieveAppCheckToken()
                // A null token leaves the cached token in place, yet the task still completes with
                // null.
                if (appCheckToken != null) {
                    defaultFirebaseAppCheck.cachedToken = appCheckToken
                }
                taskCompletionSource.setResult(null)
            }
            20 -> {
                val defaultFirebaseAppCheck = target as DefaultFirebaseAppCheck
                val appCheckToken = arg as AppCheckToken
                defaultFirebaseAppCheck.storageHelper.saveAppCheckToken(appCheckToken)
            }
            21 -> {
                val localStore = target as LocalStore
                val bundleMetadata = arg as BundleMetadata
                localStore.k.saveBundleMetadata(bundleMetadata)
            }
            22 -> {
                val localStore = target as LocalStore
                localStore.d.setLastStreamToken(arg as ByteString?)
            }
            23 -> {
                val sphericalGLSurfaceView = target as SphericalGLSurfaceView
                val surfaceTexture = arg as SurfaceTexture
                // The old texture and surface are captured first, the new ones installed and
                // announced to every listener, and only then are the old ones released, so
                // listeners get the new surface before the previous one goes away.
                val surfaceTexture2 = sphericalGLSurfaceView.surfaceTexture
                val surface = sphericalGLSurfaceView.surface
                val surface2 = Surface(surfaceTexture)
                sphericalGLSurfaceView.surfaceTexture = surfaceTexture
                sphericalGLSurfaceView.surface = surface2
                for (videoSurfaceListener in sphericalGLSurfaceView.videoSurfaceListeners) {
                    videoSurfaceListener.onVideoSurfaceCreated(surface2)
                }
                // On the first swap there is no previous texture or surface, and the safe calls
                // skip the releases.
                surfaceTexture2?.release()
                surface?.release()
            }
            24 -> {
                val webViewStartUpCallback = target as WebViewCompat.WebViewStartUpCallback
                val result = arg as WebViewStartUpResult
                webViewStartUpCallback.onSuccess(result)
            }
            25 -> {
                (target as ConnectivityBroadcastReceiver).b.success(arg as ArrayList<String>)
            }
            26 -> {
                val backgroundThreadStateHandler = target as BackgroundThreadStateHandler<Any?>
                val function = arg as Function<Any?, Any?>
                // The function maps the current e to a new value that is stored before posting;
                // for example a function adding 1 to state 4 stores 5 and posts a PostTask
                // carrying 5.
                val t = backgroundThreadStateHandler.e
                val t2 = function.apply(t)
                backgroundThreadStateHandler.e = t2
                val mainThreadStateSubscriber = PostTask(backgroundThreadStateHandler, t2, 1)
                val handlerWrapper = backgroundThreadStateHandler.b
                val thread = handlerWrapper.looper.thread
                // Once the handler's looper thread has died nothing is posted, so the new state is
                // kept but not delivered.
                if (thread.isAlive) {
                    handlerWrapper.post(mainThreadStateSubscriber)
                }
            }
            27 -> {
                val networkTypeObserver = target as NetworkTypeObserver
                val context = arg as Context
                val intentFilter = IntentFilter()
                // Registration happens on whatever thread runs this branch, using the context
                // passed as arg.
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(d_2(networkTypeObserver, 7), intentFilter)
            }
            28 -> {
                val volumeReceiver = target as d_2
                val context = arg as Context
                val networkTypeObserver = volumeReceiver.b as NetworkTypeObserver
                // A missing ConnectivityManager gives 0, a missing or disconnected active network
                // gives 1, and a SecurityException while reading it also gives 0.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var type: Int
                if (connectivityManager == null) {
                    type = 0
                } else {
                    try {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                            type = 1
                        } else {
                            // Types 0, 4 and 5 branch on subtype: for example subtype 13 gives 5,
                            // subtype 1 or 2 gives 3, subtype 20 gives 9 only on API 29 and above
                            // and 0 below, and an unlisted subtype gives 6. Type 1 gives 2, type 6
                            // gives 5, type 9 gives 7, and any other type gives 8.
                            type = when (activeNetworkInfo.type) {
                                0, 4, 5 -> {
                                    when (activeNetworkInfo.subtype) {
                                        1, 2 -> 3
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                        13 -> 5
                                        20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                        18 -> 2
                                        else -> 6
                                    }
                                }
                                1 -> 2
                                6 -> 5
                                9 -> 7
                                else -> 8
                            }
                        }
                    } catch (e3: SecurityException) {
                        type = 0
                    }
                }
                // On API 31 and above a result of 5 is not reported here: a TelephonyCallback is
                // registered with a and at once unregistered, and any RuntimeException, including
                // checkNotNull on a missing TelephonyManager, falls back to reporting 5. All other
                // results go straight to a.
                if (Build.VERSION.SDK_INT >= 31 && type == 5) {
                    try {
                        val tm = Assertions.checkNotNull(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
                        val telephonyCallback = TelephonyCallback(networkTypeObserver)
                        tm.registerTelephonyCallback(networkTypeObserver.a, telephonyCallback)
                        tm.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        networkTypeObserver.a(5)
                    }
                } else {
                    networkTypeObserver.a(type)
                }
            }
            else -> {
                // If the settable future is already cancelled, the other future is cancelled too,
                // with false so a computation already running is not interrupted; otherwise
                // nothing happens.
                val settableFuture = target as SettableFuture<*>
                val listenableFuture = arg as ListenableFuture<*>
                if (settableFuture.isCancelled) {
                    listenableFuture.cancel(false)
                }
            }
        }
    }
}
