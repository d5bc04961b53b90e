// Stand-in for media3's PlaybackVideoGraphWrapper: the files reach its private pending flush count.
package androidx.media3.exoplayer.video;

public final class PlaybackVideoGraphWrapper {
    public int u;
}
