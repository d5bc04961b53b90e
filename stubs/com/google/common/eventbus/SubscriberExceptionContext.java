// Stand-in for Guava's SubscriberExceptionContext: the files call its package-private constructor.
package com.google.common.eventbus;

import java.lang.reflect.Method;

/**
 * Stores its arguments unchecked, unlike Guava, whose constructor throws on any null argument.
 */
public class SubscriberExceptionContext {
    public final EventBus eventBus;
    public final Object event;
    public final Object subscriber;
    public final Method subscriberMethod;

    public SubscriberExceptionContext(EventBus eventBus, Object event, Object subscriber, Method subscriberMethod) {
        this.eventBus = eventBus;
        this.event = event;
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
