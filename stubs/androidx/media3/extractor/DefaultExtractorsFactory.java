// Stand-in for media3's DefaultExtractorsFactory: the files implement its private ExtensionLoader.ConstructorSupplier
// and touch its renamed static r.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    /** The renamed field that the files touch before using the extension loader. */
    public static int r;

    public static final class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor() throws Exception;
        }
    }
}
