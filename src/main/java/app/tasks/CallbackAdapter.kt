/*
 * Implements many single-method callback interfaces from media playback, animation, shape, data
 * binding, Firebase and task libraries in one class, so one instance can be passed wherever any of
 * them is expected. Only getScore, getInterpolation, getGainFactorAt, onTrackSelectionsInvalidated
 * and getConstructor branch on kind, so the kind given at construction must match the role the
 * instance is used in. The other methods ignore kind and work only on their arguments. No method
 * changes any state, so one instance can serve several roles at once.
 */
package app.tasks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.c_2
import androidx.databinding.w
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.audio.DefaultGainProvider
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.ScoreProvider
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.source.SharedSampleMetadata
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.collect.ImmutableMap
import com.google.firebase.appcheck.internal.AppCheckTokenResponse
import com.google.firebase.appcheck.internal.DefaultAppCheckToken
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import io.flutter.util.ViewUtils
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor

// Shared implementation of several single-method callbacks; [kind] picks the behaviour where it matters.
class CallbackAdapter(val kind: Int) : SuccessContinuation<Any?, Any?>,
    Interpolator,
    c_2,
    DebugViewProvider,
    ListenerSet.Event<Any?>,
    DefaultGainProvider.FadeProvider,
    LoudnessCodecController.LoudnessParameterUpdateListener,
    ScoreProvider,
    TrackSelector.InvalidationListener,
    ProgressiveMediaExtractor.Factory,
    Consumer<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    androidx.media3.exoplayer.trackselection.TrackSelector.Factory,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    CacheKeyFactory,
    ViewUtils.ViewVisitor,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    ComponentRegistrarProcessor
{
    // Only AbsoluteCornerSize values are wrapped with ClampedCornerSize; any other corner size,
    // relative ones included, is returned as the same instance.
    override fun apply(cornerSize: CornerSize): CornerSize {
        return if (cornerSize is AbsoluteCornerSize) {
            ClampedCornerSize.createFromCornerSize(cornerSize)
        } else cornerSize
    }

    // The argument must be a SharedSampleMetadata or the cast throws ClassCastException before
    // anything is released.
    override fun accept(mediaCodecRenderer: Any?) {
        ((mediaCodecRenderer as SharedSampleMetadata).drmSessionReference.release())
    }

    override fun getScore(mediaCodecInfo: Any?): Int {
        when (kind) {
            // Kind 16 scores in the range 0 to 3: software-only adds 2 and a non-vendor codec adds
            // 1, so a software-only non-vendor codec scores 3 and a vendor hardware codec scores
            // 0.
            16 -> {
                val mediaCodecInfo2 = mediaCodecInfo as MediaCodecInfo
                var softwareOnlyScore = 0
                val nonVendorScore = if (!mediaCodecInfo2.vendor) 1 else 0

                if (mediaCodecInfo2.softwareOnly) {
                    softwareOnlyScore = 2
                }
                return softwareOnlyScore + nonVendorScore
            }

            else -> {
                // Every kind other than 16 scores by name: a name starting with "c2.android" or
                // "OMX.google" scores 1, the MTK raw audio decoder scores -1 only below API 26,
                // and any other name scores 0.
                val name = (mediaCodecInfo as MediaCodecInfo).name
                return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else if (Build.VERSION.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            }
        }
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        // No debug preview surface is ever supplied.
        return null
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        // An explicit key wins, so two specs with the same key share a cache entry even when their
        // URIs differ; with a null key the URI's string form is the key.
        return dataSpec.key ?: dataSpec.uri.toString()
    }

    override fun onTrackSelectionsInvalidated() {
        when (kind) {
            18 -> {
                DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS
            }

            else -> {

            }
        }
    }

    // A listener that is not a Player.Listener throws ClassCastException instead of being skipped.
    override fun invoke(listener: Any?) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    override fun invoke(listener: Any?, p1: FlagSet?) {
        listener as PreloadManagerListener
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor? {
        // Each call builds a new adapter for the given player id, so extractors are never shared
        // between calls.
        return MediaParserExtractorAdapter(playerId)
    }
    override fun onLoudnessParameterUpdate(bundle: Bundle?): Bundle? {
        // The bundle is returned as received, so parameter updates pass through unchanged.
        return bundle
    }

    override fun getInterpolation(f: Float): Float {
        var eased: Double
        // Kinds 1 to 6 pick named Easing curves and any other kind uses the spline; the
        // interpolator is looked up again on every call and its double result narrowed to float.
        when (kind) {
            1 -> {
                eased = Easing.getInterpolator("standard").get(f.toDouble())
            }

            2 -> {
                eased = Easing.getInterpolator("accelerate").get(f.toDouble())
            }

            3 -> {
                eased = Easing.getInterpolator("decelerate").get(f.toDouble())
            }

            4 -> {
                eased = Easing.getInterpolator("linear").get(f.toDouble())
            }

            5 -> {
                eased = Easing.getInterpolator("anticipate").get(f.toDouble())
            }

            6 -> {
                eased = Easing.getInterpolator("overshoot").get(f.toDouble())
            }

            else -> {
                eased = Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f.toDouble())
            }
        }
        return eased.toFloat()
    }

    override fun getGainFactorAt(position: Long, duration: Long): Float {
        // Nothing is clamped: kind 11 with position 250 and duration 1000 gives 0.25 and kind 12
        // gives 0.75, a position past the duration gives values above 1 or below 0, and a zero
        // duration yields NaN or Infinity.
        when (kind) {
            11 -> {
                return position.toFloat() / duration.toFloat()
            }

            12 -> {
                return (duration - position).toFloat() / duration.toFloat()
            }

            13 -> {
                // At position 0 the sine branch gives 0 while the default cosine branch gives 1.
                return java.lang.Math.sin(position * 1.5707963267948966 / duration).toFloat()
            }

            else -> {
                return java.lang.Math.cos(position * 1.5707963267948966 / duration).toFloat()
            }
        }
    }

    override fun l(viewDataBinding: ViewDataBinding?, i: Int, referenceQueue: ReferenceQueue<ViewDataBinding>?): w? {
        // referenceQueue must be non-null or the !! throws NullPointerException before any
        // listener is created.
        return ViewDataBindingKtx.StateFlowListener(viewDataBinding, i, referenceQueue!!).getListener() as w?
    }

    override fun run(view: View): Boolean {
        return ViewUtils.a(view)
    }

    // Components are returned exactly as the registrar lists them, with no filtering.
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.getComponents()
    }

    // The response must be an AppCheckTokenResponse; the converted token is wrapped in an already
    // completed task, so a continuation chained on it needs no waiting.
    override fun then(response: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(DefaultAppCheckToken.constructFromAppCheckTokenResponse(response as AppCheckTokenResponse))
    }

    override fun createTrackSelector(context: Context): TrackSelector {
        // A new DefaultTrackSelector is created on every call.
        return DefaultTrackSelector(context)
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        when (kind) {
            // Kind 24 calls the static isAvailable through reflection with a null receiver; only a
            // Boolean true result returns FlacExtractor's constructor taking one int, false or
            // null returns null, and Class.forName throws if either class is absent.
            24 -> {
                return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable", *arrayOfNulls<Class<*>>(0)).invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                        .getConstructor(*arrayOf<Class<*>>(Int::class.javaPrimitiveType as Class<Int>))
                } else {
                    null
                }
            }

            else -> {
                // Every other kind returns MidiExtractor's no-argument constructor, throwing
                // ClassNotFoundException or NoSuchMethodException rather than returning null when
                // it cannot be found.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                    .getConstructor()
            }
        }
    }
}
