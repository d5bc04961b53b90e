// Stand-in for datatransport's EventStore (datatransport stays off the class path, see Transport).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<TransportContext> loadActiveContexts();
}
