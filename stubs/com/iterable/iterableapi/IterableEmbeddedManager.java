// Stand-in for Iterable's IterableEmbeddedManager (not served): keeps the clicks it is given.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;

public class IterableEmbeddedManager {
    public final List<Object[]> handledClicks = new ArrayList<>();

    public void handleEmbeddedClick(IterableEmbeddedMessage message, String buttonIdentifier, String clickedUrl) {
        // Only recorded; no click tracking or URL handling happens.
        handledClicks.add(new Object[] {message, buttonIdentifier, clickedUrl});
    }
}
