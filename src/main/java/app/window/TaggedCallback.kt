/*
 * Implements many single-method callback interfaces in one class. Each instance carries an integer
 * kind and two captured values, first and second, and each interface method casts them to the
 * types it expects before forwarding the call. Only four methods switch on kind: accept handles 0
 * to 3 plus a default, onComplete handles 6, 7 and 10 plus a default, then handles 8 and 9 plus a
 * default, and the single-argument invoke handles 12 to 21 except 15, plus a default; every other
 * method ignores kind. If the kind, the captured values and the callback are paired wrongly, the
 * call fails at its first cast. Kinds 6 and 7 chain: a kind 6 instance commits a transaction and
 * registers a new kind 7 instance on the commit task.
 */
package app.window

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.exoplayer.source.preload.DownloadProgress
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.extensions.core.util.function.Consumer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.util.Assert
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firestore.v1.RunAggregationQueryResponse
import com.google.firestore.v1.Value
import com.zentero.mobile.connect.checkout.uicomponent.card.CardUiViewModel
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.listener.BinInfoListener
import com.zentero.mobile.connect.provider.model.BinInfo
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.appcheck.FlutterFirebaseAppCheckPlugin
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
import io.flutter.plugins.firebase.firestore.streamhandler.LoadBundleStreamHandler
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler
import io.flutter.plugins.quickactions.Messages
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.videoplayer.VideoPlayerPlugin
import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import app.futures.CompleterCompletionHandler
import app.tasks.ListenerProxy
import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] hold the captured values.
 */
class TaggedCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Consumer<Any?>,
    androidx.media3.common.util.Consumer<Any?>,
    Deferred.DeferredHandler<Any?>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    TransactionStreamHandler.OnTransactionStartedListener,
    OnFailureListener,
    BasicMessageChannel.Reply<Any?>,
    VideoPlayer.DisposeHandler,
    BinInfoListener {

    /**
     * Kind decides what the incoming value is: an Int status for 0, a listener for 1 to 3, and a
     * list of split infos for any other kind. Each branch casts first and second to match.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 ->
                run {
                    val controller = first as WindowAreaControllerImpl
                    val producerScope = second as ProducerScope<Any?>
                    val rawStatus = value as Int

                    // The snapshot sent below is read only after controller.c has been given the
                    // new status.
                    controller.c(rawStatus)

                    // trySend never suspends; if the channel is closed or cannot take the item,
                    // the failed result is not checked. toList builds a new list, so the collector
                    // gets a fixed copy of the values rather than a live view of the map.
                    producerScope.channel.trySend(controller.currentWindowAreaInfoMap.values.toList())
                }
            1 ->
                run {
                    val mediaLoadData = second as MediaLoadData
                    val listener = value as MediaSourceEventListener
                    // The dispatcher in first supplies both the window index and the period id.
                    // After this cast, first is smart-cast, so the next line reads mediaPeriodId
                    // without casting again.
                    val windowIndex = (first as MediaSourceEventListener.EventDispatcher).windowIndex
                    val mediaPeriodId = first.mediaPeriodId

                    listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData)
                }
            2 ->
                run {
                    val mediaItem = second as MediaItem
                    val listener = value as PreCacheHelper.Listener
                    // mediaId holds the MediaItem read from the dispatcher's preCacheHelper. The
                    // listener receives it first and the captured item from second after it.
                    val mediaId = (first as androidx.media3.exoplayer.source.preload.DownloadCallback).preCacheHelper.mediaItem

                    listener.onPrepared(mediaId, mediaItem)
                }
            3 ->
                run {
                    val progressInfo = second as DownloadProgress
                    val listener = value as PreCacheHelper.Listener
                    val mediaId = (first as androidx.media3.exoplayer.source.preload.DownloadCallback).preCacheHelper.mediaItem
                    // The three progress fields are copied out of the DownloadProgress in second
                    // and passed on unchanged, in the order content length, bytes downloaded,
                    // percent.
                    val contentLength = progressInfo.contentLength
                    val bytesDownloaded = progressInfo.bytesDownloaded
                    val percentDownloaded = progressInfo.percentDownloaded

                    listener.onPreCacheProgress(mediaId, contentLength, bytesDownloaded, percentDownloaded)
                }
            else ->
                run {
                    val splitState = value as List<*>
                    val listenerAdapter = second as EmbeddingCompat
                    val callback = (first as EmbeddingInterfaceCompat.EmbeddingCallbackInterface)
                    // The list is converted by listenerAdapter.b.translate before the callback
                    // sees it; the callback never gets the raw list.
                    val adaptedSplitInfo = listenerAdapter.b.translate(splitState)

                    callback.onSplitInfoChanged(adaptedSplitInfo)
                }
        }
    }

    /**
     * Ties the completion of a coroutine Deferred to the future's Completer through
     * CompleterCompletionHandler. The returned second is what CallbackToFutureAdapter keeps to
     * describe the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = first as kotlinx.coroutines.Deferred<*>
        deferred.invokeOnCompletion(CompleterCompletionHandler(completer, deferred))
        return second
    }

    /**
     * Passes the same provider to two handlers, first before second. If the first handler throws,
     * the second is not called.
     */
    override fun handle(provider: Provider<Any?>) {
        (first as Deferred.DeferredHandler<Any?>).handle(provider)
        (second as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Runs after a round of listener events has been sent. The flags from ListenerSet are wrapped
     * with the collector's e into Events, and the Player in second goes with them.
     */
    override fun invoke(value: Any?, flags: FlagSet) {
        value as AnalyticsListener
        value.onEvents(
            second as Player,
            AnalyticsListener.Events(
                flags,
                (first as DefaultAnalyticsCollector).e,
            )
        )
    }

    /**
     * Kind 6 handles the transaction body task and kind 7 the commit task it schedules. Kind 10
     * ignores the task and hands the intent in second to the service. Any other kind passes the
     * plugin, the result channel and the whole task to the App Check plugin's b.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            6 ->
                run {
                    val runner = first as TransactionRunner<Any?>
                    val transaction = second as Transaction
                    // A failed transaction body never commits; the failed task goes straight to
                    // the runner's error handling.
                    if (!task.isSuccessful) {
                        runner.handleTransactionError(task)
                        return@run
                    }
                    val commitTask = transaction.commit() as Task<Any?>
                    // The commit is finished as kind 7 on the queue's executor and carries the body
                    // task, whose result is delivered only if the commit succeeds.
                    commitTask.addOnCompleteListener(runner.asyncQueue.executor, TaggedCallback(7, runner, task))
                }
            7 ->
                run {
                    val runner = first as TransactionRunner<Any?>
                    val sourceTask = second as Task<*>
                    // Only a successful commit completes runner.taskSource. A failed commit goes
                    // to the same error handler as a failed body.
                    if (task.isSuccessful) {
                        // The body task's result, not the commit's, is set on runner.taskSource.
                        runner.taskSource.setResult(sourceTask.result)
                        return@run
                    }
                    runner.handleTransactionError(task)
                }
            // The task's outcome and result are not passed on.
            10 -> (first as EnhancedIntentService).a(second as Intent)
            else -> FlutterFirebaseAppCheckPlugin.b(
                first as FlutterFirebaseAppCheckPlugin,
                second as MethodChannel.Result,
                task
            )
        }
    }

    /**
     * When the player is disposed, the messenger and the captured string go to
     * VideoPlayerPlugin.a.
     */
    override fun onDispose() {
        VideoPlayerPlugin.a(first as BinaryMessenger, second as String)
    }

    /**
     * A failed bundle load is forwarded together with the handler in first and the event sink in
     * second.
     */
    override fun onFailure(exception: Exception) {
        LoadBundleStreamHandler.a(first as LoadBundleStreamHandler, second as EventChannel.EventSink, exception)
    }

    /**
     * result and error are passed on as received, and either may be null. second is the captured
     * string.
     */
    override fun onResult(result: BinInfo?, error: PaymentError?) {
        CardUiViewModel.a(first as CardUiViewModel, second as String, result, error)
    }

    /**
     * The started transaction is passed on with the plugin in first and the string in second.
     */
    override fun onStarted(transaction: com.google.firebase.firestore.Transaction) {
        FlutterFirebaseFirestorePlugin.K(first as FlutterFirebaseFirestorePlugin, second as String, transaction)
    }

    /**
     * The reply message is forwarded with the VoidResult in first and the string in second.
     */
    override fun reply(message: Any?) {
        Messages.AndroidQuickActionsFlutterApi.a(first as Messages.VoidResult, second as String, message)
    }

    /**
     * Continuation body: whatever it returns becomes the result of the continued task, and an
     * exception thrown here makes that task fail.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            8 ->
                run {
                    val client = first as Datastore
                    val aliases = second as HashMap<String, String>
                    val fields = HashMap<String, Value>()

                    // On failure, an UNAUTHENTICATED FirebaseFirestoreException first triggers
                    // invalidateToken on client.b. The task's own exception is then rethrown, so
                    // the continued task fails with it, whatever its type.
                    if (!task.isSuccessful) {
                        val exception = task.exception
                        if (exception is FirebaseFirestoreException) {
                            if (exception.code == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                                client.b.invalidateToken()
                            }
                        }
                        throw task.exception!!
                    }

                    val response = task.result as RunAggregationQueryResponse
                    val aggregateFieldsMap = response.result.aggregateFieldsMap
                    val entries = aggregateFieldsMap.entries.iterator()

                    // Each response key is renamed through aliases. For example, with aliases
                    // {"a1" -> "total"} and a response entry "a1" -> Value(3), fields ends as
                    // {"total" -> Value(3)}. A key missing from aliases stops the loop at the hard
                    // assert instead of being skipped.
                    while (entries.hasNext()) {
                        val entry = entries.next()
                        val isPresent = aliases.containsKey(entry.key)

                        Assert.hardAssert(
                            isPresent,
                            "%s not present in aliasMap",
                            entry.key,
                        )

                        fields[aliases[entry.key] as String] = entry.value
                    }

                    return fields
                }
            9 ->
                run {
                    // Reading task.result throws if the channel task failed, so a failure reaches
                    // the continued task without any call being created.
                    val result = task.result as ManagedChannel
                    val provider = first as GrpcCallProvider
                    val methodDescriptor = second as MethodDescriptor<*, *>
                    val clientCall = result.newCall(methodDescriptor, provider.c)

                    // Tasks.forResult wraps the call in a task that is already complete.
                    return Tasks.forResult(clientCall)
                }
            else ->
                run {
                    // Removes the key in second from proxy.pendingTasks while holding the proxy's
                    // lock. It then returns the incoming task unchanged, so whatever is chained
                    // after sees the original result or failure.
                    val proxy = first as ListenerProxy

                    synchronized(proxy) {
                        proxy.pendingTasks.remove(second as String)

                        return task
                    }
                }
        }
    }

    /**
     * ListenerSet calls this once per listener, so state is each AnalyticsListener in turn. first
     * is always the EventTime and second is the payload, whose type kind selects.
     */
    override fun invoke(state: Any?) {
        when (kind) {
            12 ->
                run {
                    val analyticsListener = state as AnalyticsListener
                    val eventTime = first as AnalyticsListener.EventTime
                    val playbackParameters = second as PlaybackParameters

                    analyticsListener.onPlaybackParametersChanged(eventTime, playbackParameters)
                }
            13 ->
                run {
                    state as AnalyticsListener
                    state.onTrackSelectionParametersChanged(
                        first as AnalyticsListener.EventTime,
                        second as TrackSelectionParameters
                    )
                }
            14 ->
                run {
                    state as AnalyticsListener
                    state.onAvailableCommandsChanged(
                        first as AnalyticsListener.EventTime,
                        second as Player.Commands
                    )
                }
            16 ->
                run {
                    state as AnalyticsListener
                    state.onAudioAttributesChanged(
                        first as AnalyticsListener.EventTime,
                        second as AudioAttributes,
                    )
                }
            17 ->
                run {
                    state as AnalyticsListener
                    state.onMetadata(
                        first as AnalyticsListener.EventTime,
                        second as Metadata,
                    )
                }
            18 ->
                run {
                    state as AnalyticsListener
                    state.onTracksChanged(
                        first as AnalyticsListener.EventTime,
                        second as Tracks
                    )
                }
            19 ->
                run {
                    state as AnalyticsListener
                    state.onCues(
                        first as AnalyticsListener.EventTime,
                        second as List<Cue>
                    )
                }
            20 ->
                run {
                    state as AnalyticsListener
                    state.onDeviceInfoChanged(
                        first as AnalyticsListener.EventTime,
                        second as DeviceInfo
                    )
                }
            21 ->
                run {
                    val eventTime = first as AnalyticsListener.EventTime
                    val videoSize = second as VideoSize

                    state as AnalyticsListener
                    state.onVideoSizeChanged(eventTime, videoSize)
                    // Both onVideoSizeChanged overloads are called, the VideoSize one first, then
                    // the one taking width, height, a fixed 0 and the pixel ratio. For a 1920×1080
                    // size at ratio 1.0, the second call gets (eventTime, 1920, 1080, 0, 1.0).
                    state.onVideoSizeChanged(
                        eventTime,
                        videoSize.width,
                        videoSize.height,
                        0,
                        videoSize.pixelWidthHeightRatio
                    )
                }
            else ->
                run {
                    state as AnalyticsListener
                    // The default branch passes a CueGroup to this onCues overload, while kind 19
                    // passes a List<Cue> to the other one.
                    state.onCues(
                        first as AnalyticsListener.EventTime,
                        second as CueGroup,
                    )
                }
        }
    }
}
