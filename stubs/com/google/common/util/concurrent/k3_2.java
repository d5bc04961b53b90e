// Stand-in for Guava's LazyLogger (package-private): renamed class, members from callers.
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public final class k3_2 {
    private final String name;

    public k3_2(Class<?> owner) {
        name = owner.getName();
    }

    public Logger a() {
        return Logger.getLogger(name);
    }
}
