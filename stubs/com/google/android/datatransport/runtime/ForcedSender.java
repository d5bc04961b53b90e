// Stand-in for datatransport's ForcedSender (datatransport stays off the class path, see Transport); it keeps what it sends.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ForcedSender {
    public static final List<Transport<?>> sent = new ArrayList<>();

    /**
     * Only records the transport; datatransport uploads its pending events instead.
     */
    public static void sendBlocking(Transport<?> transport, Priority priority) {
        Objects.requireNonNull(priority);
        sent.add(Objects.requireNonNull(transport));
    }
}
