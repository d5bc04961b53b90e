// Stand-in for media3's FragmentedMp4Extractor: app.player.internal.MultiFunction calls its
// protected modifyTrack hook, which leaves the track as it is unless a subclass changes it.
package androidx.media3.extractor.mp4;

public class FragmentedMp4Extractor {
    public Track modifyTrack(Track track) {
        return track;
    }
}
