/*
 * Robolectric test that drives CallbackAdapter through the roles its constructor int selects,
 * calling one method per role and checking the result. Most calls use kind 0. Other kinds reach
 * codec scoring, track-selection invalidation, interpolation curves, gain factors and class
 * lookups. Proxies made by rec share one log, which is checked once after the three callback
 * calls.
 */
package app.tasks

import android.os.Bundle
import android.view.View
import androidx.media3.common.*
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.source.*
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.rec
import com.google.android.material.shape.*
import com.google.firebase.appcheck.internal.*
import com.google.firebase.components.ComponentRegistrar
import java.lang.ref.ReferenceQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    // Builds raw-audio codec info in which only the name and the software-only and vendor flags
    // vary.
    private fun codec(name: String, softwareOnly: Boolean, vendor: Boolean) =
        MediaCodecInfo.newInstance(name, "audio/raw", "audio/raw", null, false, softwareOnly, vendor, false, false)

    @Test
    fun everyRoleAndKind() {
        val ctx = RuntimeEnvironment.getApplication()
        val log = mutableListOf<String>()
        val a = CallbackAdapter(0)
        // A plain absolute corner size comes back wrapped as a clamped one, while an already
        // clamped size is returned unchanged.
        assertTrue(a.apply(AbsoluteCornerSize(4f)) is ClampedCornerSize)
        val other = ClampedCornerSize.createFromCornerSize(AbsoluteCornerSize(1f))
        assertSame(other, a.apply(other))
        a.accept(SharedSampleMetadata(rec<DrmSessionManager.DrmSessionReference>(log)))
        a.invoke(rec<Player.Listener>(log))
        a.invoke(rec<androidx.media3.exoplayer.source.preload.PreloadManagerListener>(log), FlagSet.Builder().build())
        // The preload listener call adds nothing, so the log holds only the DRM reference release
        // and the player's first-frame callback.
        assertEquals(listOf("release", "onRenderedFirstFrame"), log)
        assertEquals(3, CallbackAdapter(16).getScore(codec("c2.x", true, false)))
        assertEquals(1, CallbackAdapter(17).getScore(codec("OMX.google.raw", false, true)))
        assertNull(a.getDebugPreviewSurfaceView(1, 1))
        assertEquals("k", a.buildCacheKey(DataSpec.Builder().setUri("http://h/a").setKey("k").build()))
        // The cache key is the DataSpec's key when one is set, and the URI string otherwise.
        assertEquals("http://h/a", a.buildCacheKey(DataSpec.Builder().setUri("http://h/a").build()))
        // Kinds 18 and 0 only need to return without throwing.
        CallbackAdapter(18).onTrackSelectionsInvalidated()
        CallbackAdapter(0).onTrackSelectionsInvalidated()
        assertTrue(a.createProgressiveMediaExtractor(PlayerId.UNSET) is MediaParserExtractorAdapter)
        val bundle = Bundle()
        assertSame(bundle, a.onLoudnessParameterUpdate(bundle))
        // Kind 4 maps 0.3 to itself, and kinds 1 to 7 all end at 1 for input 1, within 0.01.
        assertEquals(0.3f, CallbackAdapter(4).getInterpolation(0.3f), 1e-4f)
        (1..7).forEach { assertEquals(1f, CallbackAdapter(it).getInterpolation(1f), 0.01f) }
        // At 250 of 1000, kinds 11 to 14 give 0.25 (250/1000) and 0.75 (1 − 0.25). They then give
        // 0.3827 and 0.9239, the sine and cosine of 0.25·π/2. Each value is rounded to four places
        // before comparing.
        assertEquals(listOf(0.25f, 0.75f, 0.3827f, 0.9239f), (11..14).map { CallbackAdapter(it).getGainFactorAt(250, 1000) }.map { Math.round(it * 1e4f) / 1e4f })
        assertEquals(3, a.l(null, 3, ReferenceQueue<androidx.databinding.ViewDataBinding>())!!.localFieldId)
        assertFalse(a.run(View(ctx)))
        val registrar = ComponentRegistrar { emptyList() }
        assertEquals(emptyList<Any>(), a.processRegistrar(registrar))
        assertEquals("t", (a.then(AppCheckTokenResponse("t")).result as DefaultAppCheckToken).token)
        assertTrue(a.createTrackSelector(ctx) is DefaultTrackSelector)
        // Kinds 24 and 25 both fail to find the class they load.
        assertThrows(ClassNotFoundException::class.java) { CallbackAdapter(24).getConstructor() }
        assertThrows(ClassNotFoundException::class.java) { CallbackAdapter(25).getConstructor() }
    }
}
