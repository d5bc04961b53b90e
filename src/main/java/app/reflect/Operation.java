/*
 * Declares an empty interface with no methods, which can serve only as a type.
 */
package app.reflect;

public interface Operation {
}
