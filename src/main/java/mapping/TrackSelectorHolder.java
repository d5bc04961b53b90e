/*
 * Keeps the given map itself rather than a copy, so later changes to the map show through entries.
 */
package mapping;

import java.util.Map;

/**
 * The entries of a track selector mapping, looked up by key.
 */
public final class TrackSelectorHolder {
    public final Map<Object, Object> entries;

    public TrackSelectorHolder(Map<Object, Object> entries) {
        this.entries = entries;
    }
}
