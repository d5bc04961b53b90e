// Stands in for media3's renamed class x_2 (not in the published library): app.log.StringHelpers passes it as the listener Runnable of a ListenableFuture.
package androidx.media3.common;

public interface x_2 extends Runnable {
}
