// Renamed class that the files put in Guava's cache package (no such class in Guava): the cache,
// whose logger w reports failed refreshes.
package com.google.common.cache;

import java.util.logging.Logger;

public final class e {
    public static final Logger w = Logger.getLogger(e.class.getName());
}
