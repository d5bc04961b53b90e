/*
 * An empty final class whose instances carry no state.
 */
package select;

public final class SelectResult {
}
