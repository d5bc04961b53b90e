// Stand-in for a renamed mediarouter class named by the files; they reset its counter n.
package androidx.mediarouter.media;

public final class c_2 {
    public int n;
}
