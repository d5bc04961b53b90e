/*
 * Records the arguments of every setter, in call order, in one flat list so tests can compare how
 * a UrlRequest was configured. Each override records its arguments and returns this builder, so
 * chained calls keep working. build always throws UnsupportedOperationException, so a test must
 * stop before the build step.
 */
package android.net.http;

import android.net.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/** A request builder that records its settings (in this package: the builder's constructor is package-private). */
public class RecordingUrlRequestBuilder extends UrlRequest.Builder {
    /**
     * The list is flat: addHeader adds name and value as two entries, so one two-argument call
     * looks the same as two one-argument calls.
     */
    public final List<Object> calls = new ArrayList<>();

    /**
     * Varargs let each override record any number of arguments with a single call.
     */
    private UrlRequest.Builder rec(Object... c) {
        calls.addAll(Arrays.asList(c));
        return this;
    }

    @Override public UrlRequest.Builder setHttpMethod(String method) { return rec(method); }
    @Override public UrlRequest.Builder addHeader(String name, String value) { return rec(name, value); }
    @Override public UrlRequest.Builder setCacheDisabled(boolean disable) { return rec(disable); }
    @Override public UrlRequest.Builder setPriority(int priority) { return rec(priority); }
    @Override public UrlRequest.Builder setUploadDataProvider(UploadDataProvider p, Executor e) { return rec(p, e); }
    @Override public UrlRequest.Builder setDirectExecutorAllowed(boolean allow) { return rec(allow); }
    @Override public UrlRequest.Builder bindToNetwork(Network network) { return rec(network); }
    @Override public UrlRequest.Builder setTrafficStatsTag(int tag) { return rec(tag); }
    @Override public UrlRequest.Builder setTrafficStatsUid(int uid) { return rec(uid); }
    @Override public UrlRequest build() { throw new UnsupportedOperationException(); }
}
