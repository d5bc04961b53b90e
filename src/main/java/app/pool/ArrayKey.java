/*
 * Pool lookup key made of an array size and an element class; offer hands the key back to the
 * recycler given at construction.
 */
package app.pool;

public final class ArrayKey implements PoolKey {

    public final KeyRecycler pool;
    public int size;
    public Class type;

    public ArrayKey(KeyRecycler pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ArrayKey castedOther) {
            // Class objects compare by identity, so both the size and the exact class must match.
            return size == castedOther.size && type == castedOther.type;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        // Size 4 with a null type hashes to 31*4 = 124.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Key{" +
                "size=" + size +
                "array=" + type +
                '}';
    }
}
