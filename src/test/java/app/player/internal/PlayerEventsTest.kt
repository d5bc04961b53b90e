/*
 * Checks that each player event class, invoked on a Player.Listener, calls the listener method
 * that its kind selects. The values come from its own fields or from a PlayerState. recorder
 * writes each call as a method name with its arguments into one shared list, so each test compares
 * the whole call sequence. TrackFunction is also checked on plain integers and on VolumeState
 * values.
 */
package app.player.internal

import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.RendererConfiguration
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectorResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEventsTest {
    /**
     * JUnit builds a new test instance for each test method, so the call list starts empty in
     * every test.
     */
    private val calls = mutableListOf<String>()
    private val listener = recorder(Player.Listener::class.java, calls)

    @Test
    fun booleanEventReportsSkipSilenceOrShuffleAndTestsQuotedAttributeChars() {
        // Kind 0 reports skip silence and kind 1 shuffle mode, each with the boolean it holds.
        BooleanPlayerEvent(true, 0).invoke(listener)
        BooleanPlayerEvent(false, 1).invoke(listener)
        assertEquals(listOf("onSkipSilenceEnabledChanged(true)", "onShuffleModeEnabledChanged(false)"), calls)
        val singleQuoted = BooleanPlayerEvent(true, 0)
        val doubleQuoted = BooleanPlayerEvent(false, 0)
        assertEquals(listOf(false, true, false, false, true),
            listOf('\'', '"', '&', '\u0000', 'a').map { singleQuoted.c(it) })
        assertEquals(listOf(true, false), listOf('\'', '"').map { doubleQuoted.c(it) })
    }

    @Test
    fun playerStateEventReportsEachTypeFromTheState() {
        val params = PlaybackParameters(2f)
        val error = PlaybackException("failed", null, PlaybackException.ERROR_CODE_UNSPECIFIED)
        val result = TrackSelectorResult(arrayOf<RendererConfiguration?>(), arrayOf<ExoTrackSelection?>(), Tracks.EMPTY, null)
        val state = PlayerState(true, true, Player.STATE_READY, 1, 0, params, error, result)
        // Ten types yield eleven calls, so one type reports through two listener methods;
        // STATE_READY appears as 3 in the strings.
        for (type in 0..9) PlayerStateEvent(state, type).invoke(listener)
        assertEquals(listOf("onLoadingChanged(true)", "onIsLoadingChanged(true)", "onPlayerStateChanged(true,3)",
            "onPlaybackStateChanged(3)", "onPlayWhenReadyChanged(true,1)", "onPlaybackSuppressionReasonChanged(0)",
            "onIsPlayingChanged(true)", "onPlaybackParametersChanged($params)", "onPlayerErrorChanged($error)",
            "onPlayerError($error)", "onTracksChanged(${Tracks.EMPTY})"), calls)
    }

    @Test
    fun surfaceSizeAndVolumeEventsPassTheirValues() {
        // Width and height are passed in order, and the volume as a float.
        SurfaceSizeEvent(640, 480).invoke(listener)
        VolumeChangedEvent(0.5f).invoke(listener)
        assertEquals(listOf("onSurfaceSizeChanged(640,480)", "onVolumeChanged(0.5)"), calls)
    }

    @Test
    fun trackFunctionKinds() {
        // With input 3, the instance built from 0 and 0 returns the input, while every instance
        // with 7 first returns 7 whatever the second argument.
        assertEquals(listOf(3, 7, 7, 7), listOf(TrackFunction(0, 0), TrackFunction(7, 0), TrackFunction(7, 1), TrackFunction(7, 2)).map { it.apply(3) })
        val state = VolumeState(3, 5, 0, 15, false)
        // Starting from VolumeState(3,5,0,15,false), the pair 0,3 zeroes the second field and sets
        // the flag, 20,3 leaves the state equal, and 4,4 puts 4 in the first field.
        assertEquals(VolumeState(3, 0, 0, 15, true), TrackFunction(0, 3).apply(state))
        assertEquals(VolumeState(3, 5, 0, 15, false), TrackFunction(20, 3).apply(state))
        assertEquals(VolumeState(4, 5, 0, 15, false), TrackFunction(4, 4).apply(state))
    }
}
