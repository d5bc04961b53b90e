/*
 * Binds a target and a method for Guava EventBus delivery and invokes that method reflectively
 * with each event.
 */
package app.tasks2;

import com.google.common.eventbus.EventBus;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventSubscriber {
    public final EventBus eventBus;
    public final Object target;
    public final Method method;

    public EventSubscriber(EventBus eventBus, Object target, Method method) {
        this.eventBus = eventBus;
        this.target = target;
        this.method = method;
        // Makes the method accessible once, up front, so that non-public handler methods can be
        // invoked.
        method.setAccessible(true);
    }

    public void dispatch(Object event) throws InvocationTargetException {
        try {
            // Exceptions thrown by the handler pass out as InvocationTargetException, and an
            // access failure is turned into an Error instead.
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new Error("Method became inaccessible: " + event, e);
        }
    }
}
