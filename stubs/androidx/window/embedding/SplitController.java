// Stand-in for androidx.window's SplitController: the files reach its private embedding backend.
package androidx.window.embedding;

public class SplitController {
    public final EmbeddingBackend a;

    public SplitController(EmbeddingBackend a) {
        this.a = a;
    }
}
