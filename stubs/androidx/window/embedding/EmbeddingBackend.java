// Stand-in for androidx.window's internal EmbeddingBackend, reached through SplitController's private field.
package androidx.window.embedding;

import androidx.core.util.Consumer;
import java.util.List;

public interface EmbeddingBackend {
    void removeSplitListenerForActivity(Consumer<? super List<SplitInfo>> consumer);
}
