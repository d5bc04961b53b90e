/*
 * Holds one volume reading as an immutable value with field-by-field equality, so two readings are
 * equal exactly when stream type, volume, range and mute flag all match.
 */
package app.player.internal;

/**
 * The stream volume as StreamVolumeController reads it from the audio manager.
 */
public final class VolumeState {
    public final int streamType;
    public final int volume;
    public final int minVolume;
    public final int maxVolume;
    public final boolean muted;

    public VolumeState(int streamType, int volume, int minVolume, int maxVolume, boolean muted) {
        this.streamType = streamType;
        this.volume = volume;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
        this.muted = muted;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VolumeState v && v.streamType == streamType && v.volume == volume
                && v.minVolume == minVolume && v.maxVolume == maxVolume && v.muted == muted;
    }

    @Override
    public int hashCode() {
        // Folds the four ints with multiplier 31 and adds 1 when muted. Equal states therefore
        // always hash alike, which hash-based collections require.
        return ((streamType * 31 + volume) * 31 + minVolume) * 31 + maxVolume + (muted ? 1 : 0);
    }
}
