/*
 * Shows a backing map as if it had no null key, without changing the backing map. containsKey,
 * get, size, isEmpty, keySet and entrySet each skip a null-keyed entry. containsValue, equals and
 * hashCode use ForwardingMap's standard implementations, which work from this view's filtered
 * entry set.
 */
package app.network;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map view that hides the entry with a null key.
 */
public final class NullKeyMap extends ForwardingMap {
    public final Map backing;

    public NullKeyMap(Map backingMap) {
        backing = backingMap;
    }

    @Override
    public final boolean containsKey(Object o) {
        return o != null && super.containsKey(o);
    }

    @Override
    public final boolean containsValue(Object o) {
        return super.standardContainsValue(o);
    }

    @Override
    public final Set entrySet() {
        return Sets.filter(super.entrySet(), new ClassFilter(0));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && super.standardEquals(obj);
    }

    @Override
    public final Object get(Object obj) {
        // A null lookup returns null without touching the backing map. Other results are cast to
        // List, so a non-list value throws ClassCastException.
        return obj == null ? null : (List) super.get(obj);
    }

    @Override
    public final int hashCode() {
        return super.standardHashCode();
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty when the backing map is empty or holds only the null key. For example,
        // {null=a} is empty.
        return super.isEmpty() || super.size() == 1 && super.containsKey(null);
    }

    @Override
    public final Set keySet() {
        return Sets.filter(super.keySet(), new ClassFilter(1));
    }

    @Override
    public final int size() {
        // For example, backing {null=a, k=b} gives size 1.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }

    @Override
    public final Map delegate() {
        return backing;
    }
}
