// Stand-in for Guava's Callables: CallableTask calls its private static trySetName.
package com.google.common.util.concurrent;

public final class Callables {
    public static boolean trySetName(String threadName, Thread currentThread) {
        try {
            currentThread.setName(threadName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
