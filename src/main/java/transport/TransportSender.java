package transport;

import com.google.android.datatransport.Transport;

/** Sends reports through a datatransport transport. */
public final class TransportSender {
    public final Transport<?> transport;

    public TransportSender(Transport<?> transport) { this.transport = transport; }
}
