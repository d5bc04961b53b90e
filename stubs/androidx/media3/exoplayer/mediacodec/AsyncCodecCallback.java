// Stand-in for media3's AsynchronousMediaCodecCallback (package-private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.mediacodec;

import java.util.ArrayDeque;

public final class AsyncCodecCallback {
    public final Object lock = new Object();
    public final ArrayDeque<Integer> availableBuffers = new ArrayDeque<>();
    public long pendingFlushCount;
    public boolean shutDown;
    public IllegalStateException internalException;

    public void flushInternal() {
        // Only the one buffer queue is emptied; media3's flushInternal also clears the output
        // buffers, buffer infos and formats, and keeps the last format as pending.
        availableBuffers.clear();
    }
}
