/*
 * Captures the player's loading and play flags, playback state, reasons, parameters, error and
 * track selection in final fields, so a snapshot never changes after it is built. isPlaying
 * derives the playing status from three of those fields.
 */
package app.player.internal;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

/**
 * A snapshot of the player's playback state, read by PlayerStateEvent.
 */
public final class PlayerState {
    public final boolean isLoading;
    public final boolean playWhenReady;
    /**
     * Holds one of the Player.STATE_ constants, which isPlaying compares with STATE_READY.
     */
    public final int playbackState;
    public final int playWhenReadyChangeReason;
    /**
     * PLAYBACK_SUPPRESSION_REASON_NONE means nothing holds playback back. Any other value makes
     * isPlaying false even while the player is ready and asked to play.
     */
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    public final PlaybackException playbackError;
    public final TrackSelectorResult trackSelectorResult;

    public PlayerState(boolean isLoading, boolean playWhenReady, int playbackState, int playWhenReadyChangeReason,
                       int playbackSuppressionReason, PlaybackParameters playbackParameters,
                       PlaybackException playbackError, TrackSelectorResult trackSelectorResult) {
        this.isLoading = isLoading;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.playbackError = playbackError;
        this.trackSelectorResult = trackSelectorResult;
    }

    /** Playing means ready, asked to play and not suppressed. */
    public boolean isPlaying() {
        // For example, STATE_READY with playWhenReady true and a suppression reason set gives
        // false, and STATE_BUFFERING with playWhenReady true also gives false. Only STATE_READY
        // with playWhenReady true and no suppression gives true.
        return playbackState == Player.STATE_READY && playWhenReady
                && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
