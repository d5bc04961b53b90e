// Stand-in for androidx.window's internal EmbeddingCompat: the files reach its private adapter.
package androidx.window.embedding;

public class EmbeddingCompat {
    public final EmbeddingAdapter b = new EmbeddingAdapter();
}
