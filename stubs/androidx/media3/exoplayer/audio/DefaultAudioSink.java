// Stand-in for media3's DefaultAudioSink: the files reach its private skipped-silence total and listener.
package androidx.media3.exoplayer.audio;

public final class DefaultAudioSink {
    public long accumulatedSkippedSilenceDurationUs;
    public AudioSink.Listener listener;
}
