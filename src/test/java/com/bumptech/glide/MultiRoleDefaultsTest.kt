/*
 * One MultiRoleDefaults object, built from an int mode, is checked in each role it fills, and
 * every check uses the default answer that mode gives. Mode 0 is the main subject, and modes 19,
 * 28 and 5 are built only where the answer changes with the mode. The roles are a lifecycle
 * listener, a character escaper, a task continuation, an empty chunk iterator, an AEAD cipher, a
 * crossfade evaluator and a media source setter. No role reads state left by another, so the
 * checks could run in any order.
 */
package com.bumptech.glide

import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.SpannableString
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.*
import androidx.media3.common.e0_2
import androidx.media3.common.util.Size
import com.bumptech.glide.manager.LifecycleListener
import com.google.android.gms.tasks.Tasks
import com.google.common.base.internal.Finalizer
import com.google.crypto.tink.hybrid.internal.HpkeUtil
import com.google.firebase.auth.FirebaseAuthException
import com.iterable.iterableapi.IterableInAppMessage
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.security.InvalidAlgorithmParameterException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MultiRoleDefaultsTest {
  @Test
  fun eachRole() {
    val c = MultiRoleDefaults(0)
    var started = 0
    // Adding the listener calls onStart at once, so the count is already 1 when addListener
    // returns.
    c.addListener(object : LifecycleListener { override fun onStart() { started++ } })
    assertEquals(1, started)
    assertTrue(c.descendants.isEmpty() && c.filter(IterableInAppMessage()))
    // With mode 0, U+00E9 passes through and U+20AC is escaped. With mode 19, a lone high
    // surrogate is escaped and U+20AC is not.
    assertEquals(listOf(false, true), listOf('\u00e9', '\u20ac').map { c.shouldEscape(it) })
    assertEquals(listOf(true, false), listOf('\ud800', '\u20ac').map { MultiRoleDefaults(19).shouldEscape(it) })

    // A failed task comes back as a FirebaseAuthException with code INTERNAL_ERROR that keeps the
    // cause's message, "down".
    val failed = c.then(Tasks.forException<Void?>(IOException("down")))
    val error = failed.exception as FirebaseAuthException
    assertEquals("INTERNAL_ERROR" to "down", error.errorCode to error.message)
    assertTrue(c.then(Tasks.forResult<Void?>(null)).isSuccessful)
    // A plain null value, with no task, yields a task whose result is true.
    assertEquals(true, c.then(null as Void?).result)

    // The iterator starts out ended, so reading the chunk start time has no current chunk and
    // throws.
    assertTrue(c.isEnded && !c.next())
    assertThrows(NoSuchElementException::class.java) { c.chunkStartTimeUs }
    // Of the candidate sizes, the first one is returned unchanged.
    assertEquals(Size(4, 3), c.getOutputSize(listOf(Size(4, 3), Size(1, 1))))
    assertTrue(c.getOverlaySettings(0, 0) is e0_2)
    assertEquals(77L, c.localToGlobal(77L))
    assertTrue(c.getBooleanFlagValue("f", true))
    // All three timing values are null, so the elvis chain ends in null.
    assertNull(c.totalTimeInUiThreadMillis ?: c.maxTimePerTaskInUiThreadMillis ?: c.blockingStartUpLocations)
    assertSame(Finalizer::class.java, c.finalizerClass)
    // The written line is not kept: both the text and the bytes read back null afterwards.
    c.writeLog(1L, "line")
    assertNull(c.logText ?: c.logBytes)
    assertFalse(c.isPrecomputed(SpannableString("t")))

    // The bounds in parent are copied into the caller's Rect rather than returned.
    val node = AccessibilityNodeInfo.obtain().apply { setBoundsInParent(Rect(1, 2, 3, 4)) }
    val out = Rect()
    c.obtainBounds(AccessibilityNodeInfoCompat.wrap(node), out)
    assertEquals(Rect(1, 2, 3, 4), out)

    // The key holds the bytes 0 to 31, which makes 32 bytes as keyLength requires. The nonce is 12
    // bytes.
    val key = ByteArray(32) { it.toByte() }
    val nonce = ByteArray(12)
    // The associated data passed here must match on decrypt for the plaintext to come back.
    val sealed = c.encrypt(key, nonce, "hi".toByteArray(), byteArrayOf(9))
    assertArrayEquals("hi".toByteArray(), c.decrypt(key, nonce, sealed, byteArrayOf(9)))
    // A 16-byte key is rejected with InvalidAlgorithmParameterException before any data is looked
    // at.
    val badKey = assertThrows(InvalidAlgorithmParameterException::class.java) { c.encrypt(ByteArray(16), nonce, sealed, nonce) }
    assertEquals("Unexpected key length: 16", badKey.message)
    assertEquals(32, c.keyLength)
    assertSame(HpkeUtil.CHACHA20_POLY1305_AEAD_ID, c.aeadId)

    // At fraction 0.5, mode 0 fades both sides: 0.5 × 255 = 127.5 truncates to 127 for each, with
    // the end view below. Mode 28 keeps the start at 255, fades only the end to 127, and draws the
    // end on top.
    val fade = c.evaluate(0.5f, 0f, 1f)
    val fixed = MultiRoleDefaults(28).evaluate(0.5f, 0f, 1f)
    assertEquals(listOf(127, 127, false, 255, 127, true), listOf(fade.startAlpha, fade.endAlpha, fade.endOnTop, fixed.startAlpha, fixed.endAlpha, fixed.endOnTop))

    val binding = object : ViewDataBinding(android.view.View(org.robolectric.RuntimeEnvironment.getApplication())) {}
    val queue = ReferenceQueue<ViewDataBinding>()
    val weak = c.l(binding, 3, queue)
    assertTrue(weak.get() === binding && weak.localFieldId == 3 && weak.observer is n_2)
    assertTrue(MultiRoleDefaults(5).l(binding, 3, queue).observer is p_2)

    // The 64-byte temp file is exposed through an asset descriptor that covers bytes 8 to 39
    // (offset 8, length 32).
    val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)) }
    val asset = AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 8, 32)
    // The shadow data source is keyed by the same descriptor, offset and length, so the shadows
    // answer only if the source is set with the asset's offset and length.
    val source = DataSource.toDataSource(asset.fileDescriptor, 8, 32)
    ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
    ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/raw", 8000, 1), ByteArray(4))
    val retriever = MediaMetadataRetriever()
    c.setRetrieverSource(retriever, asset)
    assertEquals("1000", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
    val extractor = MediaExtractor()
    c.setExtractorSource(extractor, asset)
    assertEquals(1, extractor.trackCount)
    // The asset is closed last, after both the retriever and the extractor have read through it.
    asset.close()
  }
}
