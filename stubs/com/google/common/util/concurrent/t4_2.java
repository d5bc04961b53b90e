// Renamed Guava class that ObjectSupplier builds with no argument; new class, no member is called.
package com.google.common.util.concurrent;

public final class t4_2 {
}
