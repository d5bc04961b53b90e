/*
 * Circular list node that starts linked to itself and holds a key and its entries.
 */
package app.pool;

import java.util.ArrayList;

public final class LinkedNode {
    public LinkedNode prev = this;
    public LinkedNode next = this;
    public final Object key;
    public ArrayList entries;

    public LinkedNode(PoolKey key) {
        this.key = key;
    }
}
