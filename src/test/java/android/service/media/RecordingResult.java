/*
 * Keeps the last result passed to the package-private onResultSent. Result is an inner class, so
 * the constructor creates a throwaway MediaBrowserService to serve as its enclosing instance.
 */
package android.service.media;

import android.os.Bundle;

import java.util.List;

public final class RecordingResult extends MediaBrowserService.Result<Object> {
    public Object sent;

    public RecordingResult() {
        new MediaBrowserService() {
            @Override
            public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
                return null;
            }

            @Override
            public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
            }
        }.super("test");
    }

    @Override
    void onResultSent(Object result, int flags) {
        sent = result;
    }
}
