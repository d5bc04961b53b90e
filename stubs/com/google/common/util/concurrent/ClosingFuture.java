// Stand-in for Guava's ClosingFuture: the files read its private logger.
package com.google.common.util.concurrent;

public final class ClosingFuture {
    public static final k3_2 d = new k3_2(ClosingFuture.class);
}
