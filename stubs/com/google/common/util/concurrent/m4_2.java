// Renamed Guava class that ObjectSupplier builds with a fairness flag; new class, keeps the flag.
package com.google.common.util.concurrent;

public final class m4_2 {
    public final boolean fair;

    public m4_2(boolean fair) {
        this.fair = fair;
    }
}
