/*
 * Adapts one field of a PlayerState snapshot to one Player.Listener callback, so a ListenerSet can
 * deliver it to each registered listener. mType chooses which field and callback are used. The
 * same state object can be shared by several events with different types.
 */
package app.player.internal;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {

    public final PlayerState state;
    /**
     * 0 loading, 1 legacy player state, 2 playback state, 3 playWhenReady, 4 suppression reason, 5
     * isPlaying, 6 parameters, 7 error changed and 8 error; any other value sends tracks.
     */
    public final int mType;

    public PlayerStateEvent(PlayerState state, int type) {
        this.mType = type;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        switch (mType) {
            case 0: {
                PlayerState playerState = state;
                Player.Listener listener1 = (Player.Listener) listener;
                // Both the deprecated and the current loading callbacks receive the same isLoading
                // value, so listeners that override either one are notified.
                listener1.onLoadingChanged(playerState.isLoading);
                listener1.onIsLoadingChanged(playerState.isLoading);
                break;
            }
            case 1: {
                PlayerState playerState = state;
                Player.Listener listener2 = (Player.Listener) listener;
                listener2.onPlayerStateChanged(playerState.playWhenReady, playerState.playbackState);
                break;
            }
            case 2: {
                ((Player.Listener) listener).onPlaybackStateChanged(state.playbackState);
                break;
            }
            case 3: {
                PlayerState playerState = state;
                Player.Listener listener3 = (Player.Listener) listener;
                listener3.onPlayWhenReadyChanged(playerState.playWhenReady, playerState.playWhenReadyChangeReason);
                break;
            }
            case 4: {
                ((Player.Listener) listener).onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
                break;
            }
            case 5: {
                PlayerState playerState = state;
                Player.Listener listener4 = (Player.Listener) listener;
                // isPlaying is computed by the state when the event is invoked, not stored as a
                // field.
                listener4.onIsPlayingChanged(playerState.isPlaying());
                break;
            }
            case 6: {
                ((Player.Listener) listener).onPlaybackParametersChanged(state.playbackParameters);
                break;
            }
            case 7: {
                ((Player.Listener) listener).onPlayerErrorChanged(state.playbackError);
                break;
            }
            case 8: {
                ((Player.Listener) listener).onPlayerError(state.playbackError);
                break;
            }
            // Every value of mType outside 0 to 8, including negative ones, sends the tracks from
            // the track selector result.
            default: {
                ((Player.Listener) listener).onTracksChanged(state.trackSelectorResult.tracks);
                break;
            }
        }

    }
}
