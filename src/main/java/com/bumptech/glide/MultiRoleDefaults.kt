/*
 * Supplies fixed answers for many unrelated callback interfaces from one class. Its only state is
 * mode, set once in the constructor: evaluate, l and shouldEscape read it to choose between two
 * variants, and every other method ignores it. Most answers are constants: an empty log, an
 * already ended chunk iterator, the caller's default for every flag, and ids returned unchanged.
 * encrypt and decrypt check for a 32-byte key and then build a new cipher on each call. The two
 * then methods turn a Task outcome into a Firebase auth failure or into true.
 */
package com.bumptech.glide

import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

import androidx.core.flagging.AconfigPackageCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy
import androidx.databinding.ViewDataBinding
import androidx.databinding.n_2
import androidx.databinding.p_2
import androidx.databinding.w
import androidx.media3.common.OverlaySettings
import androidx.media3.common.VideoCompositorSettings
import androidx.media3.common.e0_2
import androidx.media3.common.util.Size
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.recyclerview.widget.StableIdStorage
import androidx.webkit.WebViewStartUpResult

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.internal.Finalizer
import com.google.crypto.tink.aead.internal.InsecureNonceChaCha20Poly1305
import com.google.crypto.tink.hybrid.internal.HpkeUtil
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.iterable.iterableapi.IterableInAppMessage
import com.iterable.iterableapi.ui.inbox.IterableInboxFilter

import fade.FadeResult
import finalizer.FinalizerClassSource
import hpke.HpkeCipher
import logstore.LogStore
import media.MediaSourceSetter

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.NoSuchElementException

import org.jdom2.Verifier
import org.jdom2.output.EscapeStrategy

import transition.FadeEvaluator
import transition.TransitionMath

// Methods that switch on mode pick their variant from it
open class MultiRoleDefaults(val mode: Int) : FocusStrategy.BoundsAdapter<Any?>, MediaSourceSetter, FinalizerClassSource, androidx.databinding.c_2, VideoCompositorSettings, MediaChunkIterator, StableIdStorage.StableIdLookup, AconfigPackageCompat, Continuation<Void?, Task<Void?>>, Lifecycle, RequestManagerTreeNode, HeartBeatConsumer, IterableInboxFilter, SuccessContinuation<Void?, Boolean>, HpkeCipher, LogStore, EscapeStrategy, WebViewStartUpResult, FadeEvaluator {
    /**
     * The log keeps nothing. Writes, closes and deletes do nothing, and both reads return null.
     */
    override fun closeLog() {}

    /**
     * A listener gets onStart at once, and removal does nothing, so this lifecycle never calls
     * onStop.
     */
    override fun addListener(listener: LifecycleListener) {
        // The listener is not stored, so it is told to start during registration and nothing can
        // reach it afterwards.
        listener.onStart()
    }

    /**
     * Loading Finalizer by its own class name is expected to succeed. A failure surfaces as
     * AssertionError.
     */
    override fun getFinalizerClass() = try {
        // One-argument Class.forName resolves through the loader of this class and initializes
        // Finalizer if that has not already happened.
        Class.forName(Finalizer::class.java.name)
    } catch (e: ClassNotFoundException) {
        // AssertionError is an Error, so catch blocks written for Exception do not absorb a failed
        // lookup; the original exception stays attached as its cause.
        throw AssertionError(e)
    }

    /**
     * 32 bytes, the ChaCha20-Poly1305 key size, matches the check in encrypt and decrypt.
     */
    override fun getKeyLength() = 32

    /**
     * Reads give null rather than an empty string, so callers must handle null.
     */
    override fun getLogText() = null

    /**
     * This is the suite identifier HpkeUtil defines for ChaCha20-Poly1305. It must stay in step
     * with the 32-byte key length and with the cipher built in encrypt and decrypt.
     */
    override fun getAeadId() = HpkeUtil.CHACHA20_POLY1305_AEAD_ID

    override fun getLogBytes() = null

    /**
     * Keeps every inbox message.
     */
    override fun filter(message: IterableInAppMessage) = true

    override fun deleteLog() {}

    override fun getBlockingStartUpLocations() = null
    /**
     * No flag is overridden; the caller's default always comes back.
     */
    override fun getBooleanFlagValue(flagName: String, defaultValue: Boolean) = defaultValue
    /**
     * As a chunk iterator this is always ended. next returns false, and every chunk getter throws
     * NoSuchElementException.
     */
    override fun getChunkEndTimeUs(): Long = throw NoSuchElementException()

    override fun getChunkStartTimeUs(): Long = throw NoSuchElementException()

    override fun getDataSpec(): DataSpec = throw NoSuchElementException()
    /**
     * Collections.emptySet is immutable, so a caller that tries to add a descendant gets
     * UnsupportedOperationException.
     */
    override fun getDescendants(): Set<RequestManager> = Collections.emptySet()

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? = null
    /**
     * Takes the first input's size. An empty list throws IndexOutOfBoundsException.
     */
    override fun getOutputSize(inputSizes: List<Size>) = inputSizes[0]

    /**
     * A new e0_2 is built on every call, and neither inputId nor the presentation time changes
     * what comes back.
     */
    override fun getOverlaySettings(inputId: Int, presentationTimeUs: Long): OverlaySettings = e0_2()

    override fun getTotalTimeInUiThreadMillis(): Long? = null

    /**
     * Mode 28 fixes alpha at 255 and sets the flag; other modes also lerp alpha between 255 and 0.
     */
    override fun evaluate(fraction: Float, fadeStartFraction: Float, fadeEndFraction: Float): FadeResult {
        // Both branches compute rgb with the same lerp from 0 to 255; they differ only in alpha
        // and in the top flag.
        return when (mode) {
            28 -> {
                val rgb = TransitionMath.lerp(fadeStartFraction, 0, 255, fadeEndFraction, fraction)
                // rgb goes into endAlpha, so only the incoming view changes while the outgoing
                // view stays opaque beneath it.
                FadeResult(255, rgb, true)
            }
            else -> {
                // This is the same lerp as rgb with 255 and 0 swapped, so the outgoing view's
                // alpha moves the opposite way to the incoming view's.
                val alpha = TransitionMath.lerp(fadeStartFraction, 255, 0, fadeEndFraction, fraction)
                val rgb = TransitionMath.lerp(fadeStartFraction, 0, 255, fadeEndFraction, fraction)
                FadeResult(alpha, rgb, false)
            }
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(mediaExtractor: MediaExtractor, source: Any) {
        // A non-AssetFileDescriptor source throws ClassCastException. Offset and length limit
        // reads to the asset's slice of the file.
        source as AssetFileDescriptor
        mediaExtractor.setDataSource(source.fileDescriptor, source.startOffset, source.length)
    }

    override fun isEnded() = true

    /**
     * If the authentication tag does not match the key, nonce, ciphertext and associated data, the
     * cipher throws a GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun decrypt(
        key: ByteArray,
        nonce: ByteArray,
        ciphertext: ByteArray,
        associatedData: ByteArray,
    ): ByteArray {
        // Any key that is not exactly 32 bytes is rejected before a cipher is built.
        if (key.size != 32) {
            // The message carries the actual size; a 16-byte key gives "Unexpected key length:
            // 16".
            throw InvalidAlgorithmParameterException("Unexpected key length: ${key.size}")
        }
        // A new cipher is keyed per call; the other three arrays pass through in order.
        return InsecureNonceChaCha20Poly1305(key)
            .decrypt(nonce, ciphertext, associatedData)
    }

    /**
     * decrypt succeeds only when it is given the same key, nonce and associated data that were
     * passed here.
     */
    @Throws(GeneralSecurityException::class)
    override fun encrypt(
        key: ByteArray,
        nonce: ByteArray,
        plaintext: ByteArray,
        associatedData: ByteArray,
    ): ByteArray {
        // This is the same check as in decrypt, so getKeyLength, encrypt and decrypt all agree on
        // one size.
        if (key.size != 32) {
            throw InvalidAlgorithmParameterException("Unexpected key length: ${key.size}")
        }
        return InsecureNonceChaCha20Poly1305(key)
            .encrypt(nonce, plaintext, associatedData)
    }

    /**
     * Both branches pass the same three arguments through. Only the a of the built object is
     * returned, and the object itself is not kept.
     */
    override fun l(
        bindingComponent: ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>?,
    ): w {
        // Mode 5 builds a p_2, all others an n_2; either way its a is returned.
        when (mode) {
            5 -> return p_2(bindingComponent, localFieldId, referenceQueue).a
            else -> return n_2(bindingComponent, localFieldId, referenceQueue).a
        }
    }

    /**
     * Local ids are used unchanged as global ids.
     */
    override fun localToGlobal(localId: Long) = localId
    /**
     * This uses the same cast and offset/length slice as setExtractorSource but declares no
     * IOException; a source of any other type throws ClassCastException.
     */
    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        source: Any,
    ) = (source as AssetFileDescriptor)
        .let { retriever.setDataSource(it.fileDescriptor, it.startOffset, it.length) }

    /**
     * Messages are dropped, which is why both log reads give null.
     */
    override fun writeLog(timestamp: Long, message: String) {}

    override fun next() = false

    /**
     * Returns true only when the text is already a PrecomputedTextCompat; a plain String gives
     * false.
     */
    open fun isPrecomputed(charSequence: CharSequence) = charSequence is PrecomputedTextCompat
    /**
     * The cast throws when node is null or of any other type. The bounds written into outBounds
     * are relative to the node's parent.
     */
    override fun obtainBounds(node: Any?, outBounds: Rect) {
        (node as AccessibilityNodeInfoCompat).getBoundsInParent(outBounds)
    }

    override fun removeListener(lifecycleListener: LifecycleListener) {}
    /**
     * No chunk is ever reached, so there is nothing to rewind.
     */
    override fun reset() {}

    /**
     * Mode 19 escapes only high surrogates. Other modes escape any char above 0xFF: 'é' (0xE9)
     * stays, '€' (0x20AC) is escaped.
     */
    override fun shouldEscape(ch: Char): Boolean {
        // In mode 19 a supplementary character, which arrives as a high surrogate followed by a
        // low one, is caught by its high half only.
        when (mode) {
            19 -> return Verifier.isHighSurrogate(ch)
            else -> return ch.code ushr 8 != 0
        }
    }

    /**
     * A failed task becomes a FirebaseAuthException with code INTERNAL_ERROR. A missing exception
     * passes an empty message to zzac.zzb.
     */
    override fun then(task: Task<Void?>): Task<Void?> {
        // Success maps to a completed Task with a null result; the error path below runs for any
        // task that is not successful.
        if (task.isSuccessful) {
            return Tasks.forResult<Void?>(null)
        }
        // exception can be null, for example when the task was cancelled, and the check below then
        // passes an empty string.
        val exception = task.exception
        // Every failure gets the same INTERNAL_ERROR code; only the message taken from the cause
        // differs.
        return Tasks.forException<Void?>(
            FirebaseAuthException(
                "INTERNAL_ERROR",
                zzac.zzb(if (exception != null) exception.message else "")
            )
        )
    }
    /**
     * Any success maps to true.
     */
    override fun then(result: Void?) = Tasks.forResult(true)
}
