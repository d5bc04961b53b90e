// Stand-in for datatransport's TransportContext (datatransport stays off the class path, see Transport).
package com.google.android.datatransport.runtime;

public final class TransportContext {
}
