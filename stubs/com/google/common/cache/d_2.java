// Renamed class that the files put in Guava's cache package (no such class in Guava): a cache
// segment that records the value a refresh loaded for a key.
package com.google.common.cache;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import loading.FutureHolder;

public final class d_2 {
    public final Map<Object, Object> values = new ConcurrentHashMap<>();

    /** Waits for the loaded value, stores it under the key and completes the holder with it. */
    public Object i(Object key, int hash, FutureHolder holder, ListenableFuture future) throws ExecutionException {
        Object value = Uninterruptibles.getUninterruptibly(future);
        if (value == null) {
            throw new CacheLoader.InvalidCacheLoadException("CacheLoader returned null for key " + key + ".");
        }
        values.put(key, value);
        holder.future.set(value);
        return value;
    }
}
