/*
 * Checks how PlaybackStateNotifier handles the wake and wifi locks, and how StreamVolumeController
 * reads the volume, under Robolectric. Both queue work on the main looper, so where results depend
 * on that work, the test idles the looper before reading them. The notifier's listener is a
 * ListenerProxy that exposes the locks, so their held state can be asserted.
 */
package app.player.internal

import android.media.AudioManager
import android.os.Looper
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.`StreamVolumeManager$Listener`
import device.ListenerProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumeAndLocksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = Looper.getMainLooper()

    @Test
    fun playbackStateNotifierHoldsTheWakeLockWhileActiveAndAwake() {
        val notifier = PlaybackStateNotifier(app, looper, Clock.DEFAULT, 0)
        // With last argument 0, muted plus active holds the wake lock once the looper runs, and
        // clearing muted releases it.
        notifier.setMuted(true)
        notifier.setActive(true)
        shadowOf(looper).idle()
        val proxy = notifier.listener as ListenerProxy
        assertTrue(proxy.wakeLock.isHeld)
        notifier.setMuted(false)
        shadowOf(looper).idle()
        assertFalse(proxy.wakeLock.isHeld)
    }

    @Test
    fun stateNotifyTaskFlags() {
        val notifier = PlaybackStateNotifier(app, looper, Clock.DEFAULT, 1)
        val proxy = notifier.listener as ListenerProxy
        // Run directly, without idling the looper, the kind 0 and kind 1 tasks leave both the wake
        // lock and the wifi lock held.
        StateNotifyTask(notifier, true, true, 0).run()
        StateNotifyTask(notifier, true, true, 1).run()
        assertTrue(proxy.wakeLock.isHeld)
        assertTrue(proxy.wifiLock.isHeld)
    }

    @Test
    fun streamVolumeControllerReadsTheAudioManager() {
        val audio = app.getSystemService(AudioManager::class.java)!!
        // The music stream is set to 7 before the controller is built, so the volume read at
        // construction is known.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        val calls = mutableListOf<String>()
        val controller = StreamVolumeController(app, recorder(`StreamVolumeManager$Listener`::class.java, calls),
            AudioManager.STREAM_MUSIC, looper, looper, Clock.DEFAULT)
        shadowOf(looper).idle()
        val state = controller.handler.get() as VolumeState
        assertEquals(listOf(7, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), listOf(state.volume, state.maxVolume))
        // The listener is told the starting volume exactly once, with the muted flag false.
        assertEquals(listOf("onStreamVolumeChanged(7,false)"), calls)
    }
}
