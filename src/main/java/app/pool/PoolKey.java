/*
 * Declares one method, offer, which takes no arguments and returns nothing.
 */
package app.pool;

/**
 * A key that goes back to the pool it came from.
 */
public interface PoolKey {
    void offer();
}
