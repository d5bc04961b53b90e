package app.player.internal;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BooleanPlayerEvent implements ListenerSet.Event, org.jsoup.parser.a_2 {

    /**
     * The boolean value for the event.
     */
    public final boolean value;

    public final int mType;

    /**
     * Constructor to initialize the event with a boolean value.
     *
     * @param value the boolean value for the event
     */
    public BooleanPlayerEvent(boolean value, int type) {
        this.mType = type;
        this.value = value;
    }

    /**
     * Returns whether the character is neither NUL, '&' nor the quote character selected by the value.
     */
    @Override
    public boolean c(char c) {
        if (c == '\u0000') {
            return false;
        } else {
            if (value) {
                if (c == '\'') {
                    return false;
                }
            } else if (c == '"') {
                return false;
            }

            return c != '&';
        }
    }

    /**
     * Invokes the listener with the stored boolean value.
     *
     * @param listener the listener to invoke
     */
    public void invoke(Object listener) {
        switch (mType) {
            case 0: {
                Player.Listener skipSilenceAudioListener = (Player.Listener) listener;

                skipSilenceAudioListener.onSkipSilenceEnabledChanged(value);
                break;
            }
            case 1: {
                Player.Listener shuffleModeListener = (Player.Listener) listener;

                shuffleModeListener.onShuffleModeEnabledChanged(value);
                break;
            }
            default: {
                Player.Listener skipSilenceAudioListener = (Player.Listener) listener;

                skipSilenceAudioListener.onSkipSilenceEnabledChanged(value);
                break;
            }
        }
    }
}
