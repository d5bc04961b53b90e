/*
 * Declares a single call that returns a Class object.
 */
package finalizer;

/**
 * Gives the class that runs finalizers.
 */
public interface FinalizerClassSource {
    Class<?> getFinalizerClass();
}
