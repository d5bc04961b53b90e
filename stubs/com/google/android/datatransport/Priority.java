// Stand-in for datatransport's Priority (datatransport stays off the class path, see Transport).
package com.google.android.datatransport;

public enum Priority {
    /**
     * Only HIGHEST exists here; datatransport also has DEFAULT and VERY_LOW.
     */
    HIGHEST
}
