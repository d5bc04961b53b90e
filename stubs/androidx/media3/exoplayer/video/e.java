// Stand-in for media3's DefaultVideoSink (package-private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.video;

public final class e {
    public final VideoSink.Listener g;

    public e(VideoSink.Listener g) {
        this.g = g;
    }
}
