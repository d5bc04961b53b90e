// Stand-in for media3's MediaCodecUtil.ScoreProvider (private in the library): renamed class, members from callers.
package androidx.media3.exoplayer.mediacodec;

public interface ScoreProvider {
    int getScore(Object info);
}
