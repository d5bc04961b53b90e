// Stand-in for androidx.window's internal SafeWindowAreaComponentProvider: the files reach its private component-class getter.
package androidx.window.area;

public class SafeWindowAreaComponentProvider {
    public final ClassLoader loader;

    public SafeWindowAreaComponentProvider(ClassLoader loader) {
        this.loader = loader;
    }

    public static Class<?> getWindowAreaComponentClass(SafeWindowAreaComponentProvider p) throws ClassNotFoundException {
        return p.loader.loadClass("androidx.window.extensions.area.WindowAreaComponent");
    }
}
