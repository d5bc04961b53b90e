// Stand-in for datatransport's Transport: the library stays off the class path, since most of what the files use is hidden.
package com.google.android.datatransport;

public interface Transport<T> {
}
