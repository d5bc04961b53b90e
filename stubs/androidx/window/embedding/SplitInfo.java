// Stand-in for androidx.window (extensions not served; the files reach its internals, so the used classes all stand in).
package androidx.window.embedding;

public class SplitInfo {
}
