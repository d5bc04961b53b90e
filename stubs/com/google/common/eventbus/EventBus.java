// Stand-in for Guava's EventBus: the files reach its private exception handler (c) and logger (f).
package com.google.common.eventbus;

import java.util.logging.Logger;

public class EventBus {
    public static final Logger f = Logger.getLogger(EventBus.class.getName());
    public final SubscriberExceptionHandler c;

    public EventBus(SubscriberExceptionHandler handler) { c = handler; }
}
