// Stand-in for androidx.window's internal EmbeddingInterfaceCompat and its callback interface.
package androidx.window.embedding;

import java.util.List;

public interface EmbeddingInterfaceCompat {
    interface EmbeddingCallbackInterface {
        void onSplitInfoChanged(List<SplitInfo> splitInfo);
    }
}
