/*
 * Maps a chunk id to a byte offset of id times 4096. On open, it loads that chunk's bytes from the
 * store, which is keyed by offset.
 */
package app.reflect;

import java.util.HashMap;
import java.util.Map;

public class ChunkFile {
    public static final int CHUNK_SIZE = 4096;
    /**
     * A static map shared by every instance, which open never touches.
     */
    public static final Map<Integer, ChunkFile> registry = new HashMap<>();

    public final Map<Long, byte[]> store;
    public final int chunkId;
    public byte[] data;

    public ChunkFile(int chunkId, Map<Long, byte[]> store) {
        this.chunkId = chunkId;
        this.store = store;
    }

    public static long offsetOf(int chunkId) {
        // Widening to long before multiplying keeps large ids from overflowing, so id 3 gives
        // 12288.
        return (long) chunkId * CHUNK_SIZE;
    }

    public ChunkFile open() {
        data = store.get(offsetOf(chunkId));
        return this;
    }
}
