/*
 * Pool of reusable keys whose kind picks the key class: 0 builds an ArrayKey, any other value a
 * BitmapKey.
 */
package app.pool;

import base.ObjectPool;

public final class KeyRecycler extends ObjectPool {
    public final int kind;

    public KeyRecycler(int kind) {
        super(5);
        this.kind = kind;
    }

    public final PoolKey createKey() {
        return switch (kind) {
            case 0 -> new ArrayKey(this);

            default -> new BitmapKey(this);
        };
    }
}
