/*
 * Builds small mappings around one stored int, chosen by kind. Cases 0 to 2 map an Integer. Case 0
 * returns the stored value, or the input when the stored value is 0, while cases 1 and 2 ignore
 * the input. Case 3 and the default build a new VolumeState, with a requested volume in case 3 and
 * a replaced stream type in the default case.
 */
package app.player.internal;

import com.google.common.base.Function;

/**
 * Integer or VolumeState mappings selected by kind.
 */
public final class TrackFunction implements Function {
    public final int kind;
    public final int value;

    public TrackFunction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) input;
                int value = this.value;
                // For example, a stored 0 with input 7 gives 7, while a stored 3 gives 3 for any
                // input.
                return value == 0 ? num.intValue() : value;
            }
            case 1: {
                Integer num = (Integer) input;
                return this.value;
            }
            case 2: {
                Integer num = (Integer) input;
                return this.value;
            }
            case 3: {
                VolumeState volumeState = (VolumeState) input;
                int streamType = volumeState.streamType;
                int minVolume = volumeState.minVolume;
                int value = this.value;
                // Keep the previous volume when the requested one is out of range
                int volume = value >= minVolume && value <= volumeState.maxVolume ? value : volumeState.volume;
                // Muted is true only for a requested volume of 0. With a range of 0 to 15, a
                // request of 20 keeps the old volume and sets muted to false, while a request of 0
                // sets the volume to 0 and muted to true.
                boolean muted = value == 0;
                int maxVolume = volumeState.maxVolume;
                return new VolumeState(streamType, volume, minVolume, maxVolume, muted);
            }
            default: {
                VolumeState volumeState = (VolumeState) input;
                // Only the stream type changes; the volume, range and mute flag are copied from
                // the input.
                return new VolumeState(this.value, volumeState.volume, volumeState.minVolume, volumeState.maxVolume, volumeState.muted);
            }
        }
    }
}
