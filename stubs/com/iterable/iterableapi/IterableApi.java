// Stand-in for Iterable's IterableApi (an analytics/messaging service, not served): keeps the embedded
// clicks it is asked to track.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;

public class IterableApi {
    static IterableApi sharedInstance = new IterableApi();
    public final IterableEmbeddedManager embeddedManager = new IterableEmbeddedManager();
    public final List<Object[]> trackedEmbeddedClicks = new ArrayList<>();

    public static IterableApi getInstance() {
        return sharedInstance;
    }

    public IterableEmbeddedManager getEmbeddedManager() {
        return embeddedManager;
    }

    public void trackEmbeddedClick(IterableEmbeddedMessage message, String buttonIdentifier, String clickedUrl) {
        trackedEmbeddedClicks.add(new Object[] {message, buttonIdentifier, clickedUrl});
    }
}
