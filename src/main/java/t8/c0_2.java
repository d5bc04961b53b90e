package t8;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Resolves types through a table of bindings (type variable to its actual type).
 */
public final class c0_2 {
    public final Map<Type, Type> bindings;

    public c0_2(Map<Type, Type> bindings) {
        this.bindings = bindings;
    }

    /** The bound type, followed through further bindings, or the type itself when unbound. */
    public Type b(Type type) {
        Type bound = bindings.get(type);
        return bound == null || bound.equals(type) ? type : b(bound);
    }
}
