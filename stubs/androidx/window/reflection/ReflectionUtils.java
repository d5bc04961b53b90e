// Stand-in for androidx.window's internal ReflectionUtils: the files call its member extensions as plain functions.
package androidx.window.reflection;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectionUtils {
    public static boolean isPublic(Method m) {
        return Modifier.isPublic(m.getModifiers());
    }

    public static boolean doesReturn(Method m, Class<?> c) {
        return m.getReturnType().equals(c);
    }
}
