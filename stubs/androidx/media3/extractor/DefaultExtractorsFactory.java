// Stand-in for media3's DefaultExtractorsFactory: the files implement its private ExtensionLoader.ConstructorSupplier.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    public static final class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor<? extends Extractor> getConstructor() throws Exception;
        }
    }
}
