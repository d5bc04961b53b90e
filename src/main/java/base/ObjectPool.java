/*
 * Keys are held in arrival order in an ArrayDeque. With maxSize 2, a third offer is ignored, and
 * maxSize 0 keeps nothing.
 */
package base;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps up to maxSize offered keys for reuse; further offers are dropped.
 */
public class ObjectPool {
    public final int maxSize;
    public final Queue<Object> keys = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public void offer(Object key) {
        if (keys.size() < maxSize) {
            keys.offer(key);
        }
    }
}
