// Stand-in for iterableapi-ui's IterableInboxFilter (not served).
package com.iterable.iterableapi.ui.inbox;

import com.iterable.iterableapi.IterableInAppMessage;

public interface IterableInboxFilter {
    boolean filter(IterableInAppMessage message);
}
