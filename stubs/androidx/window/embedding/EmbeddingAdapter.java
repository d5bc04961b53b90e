// Stand-in for androidx.window's internal EmbeddingAdapter, reached through EmbeddingCompat's private field.
package androidx.window.embedding;

import java.util.ArrayList;
import java.util.List;

public class EmbeddingAdapter {
    public List<SplitInfo> translate(List<?> splitInfoList) {
        List<SplitInfo> out = new ArrayList<>();
        // Elements become empty SplitInfo objects, unlike androidx's converted splits.
        for (Object o : splitInfoList) out.add(new SplitInfo());
        return out;
    }
}
