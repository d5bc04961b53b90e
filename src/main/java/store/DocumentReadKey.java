/*
 * A value key: two reads are equal only when path, seconds and nanos all match, and the hash
 * combines the same three, so it works as a key in hash maps and sets.
 */
package store;

import java.util.Objects;

/**
 * Names one stored read of a remote document: its path and read time.
 */
public final class DocumentReadKey {
    public final String path;
    public final int readTimeSeconds;
    public final int readTimeNanos;

    public DocumentReadKey(String path, int readTimeSeconds, int readTimeNanos) {
        this.path = path;
        this.readTimeSeconds = readTimeSeconds;
        this.readTimeNanos = readTimeNanos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReadKey k && k.path.equals(path)
                && k.readTimeSeconds == readTimeSeconds && k.readTimeNanos == readTimeNanos;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints, so equal keys give equal hashes, as equals requires.
        return Objects.hash(path, readTimeSeconds, readTimeNanos);
    }
}
