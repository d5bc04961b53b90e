// Stand-in for datatransport's SynchronizationGuard (datatransport stays off the class path, see Transport).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
