/*
 * Holds one datatransport Transport reference, set once at construction and exposed as a final
 * field.
 */
package transport;

import com.google.android.datatransport.Transport;

public final class TransportSender {
    public final Transport<?> transport;

    public TransportSender(Transport<?> transport) { this.transport = transport; }
}
