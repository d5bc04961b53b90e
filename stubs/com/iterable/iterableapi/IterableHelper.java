// Stand-in for Iterable's callback holder (not served by the registry).
package com.iterable.iterableapi;

public class IterableHelper {
    public interface IterableActionHandler {
        void execute(String data);
    }
}
