/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package ads;

public final class AdMediaPeriod {
}
