/*
 * Each holder creates its own SettableFuture; only the first set or setException completes it.
 */
package loading;

import com.google.common.util.concurrent.SettableFuture;

/**
 * A value being loaded: its future completes with the loaded value or the load's failure.
 */
public final class FutureHolder {
    public final SettableFuture<Object> future = SettableFuture.create();
}
