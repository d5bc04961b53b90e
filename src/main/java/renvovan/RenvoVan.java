/*
 * Wraps one concurrent map as a public cache field, with no access logic.
 */
package renvovan;

import java.util.concurrent.ConcurrentHashMap;

public final class RenvoVan {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
