/*
 * Points at one TrackSelectorHolder, fixed at construction, through which entries are read.
 */
package mapping;

/**
 * Holds the track selector mapping that a lookup function reads.
 */
public final class ValueHolder {
    public final TrackSelectorHolder holder;

    public ValueHolder(TrackSelectorHolder holder) {
        this.holder = holder;
    }
}
