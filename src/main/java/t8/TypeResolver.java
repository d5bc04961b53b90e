/*
 * Follows the bindings map from a type to its bound type until it reaches a type with no binding.
 */
package t8;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Resolves types through a table of bindings (type variable to its actual type).
 */
public final class TypeResolver {
    public final Map<Type, Type> bindings;

    public TypeResolver(Map<Type, Type> bindings) {
        this.bindings = bindings;
    }

    /** The bound type, followed through further bindings, or the type itself when unbound. */
    public Type resolve(Type type) {
        Type bound = bindings.get(type);
        // Resolution also stops at a type bound to itself; for example, T to U and U to String
        // resolves T to String.
        return bound == null || bound.equals(type) ? type : resolve(bound);
    }
}
