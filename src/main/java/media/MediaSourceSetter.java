/*
 * Both setters take the source as Object, so implementations must cast it; only the extractor
 * variant may throw IOException.
 */
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points an extractor or a retriever at a media source.
 */
public interface MediaSourceSetter {
    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}
