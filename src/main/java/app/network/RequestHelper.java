/*
 * Static helpers that forward to UrlRequest.Builder and UploadDataSink. They add headers, set the
 * method, allow direct execution, attach the upload provider, and report a finished read. They
 * keep no state of their own, so the caller owns the builder.
 */
package app.network;

import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class RequestHelper {

    public static void addUserAgent(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String httpMethod) {
        builder.setHttpMethod(httpMethod);
    }

    public static UrlRequest.Builder enableDirectExecutor(UrlRequest.Builder builder) {
        // Allows callbacks to run directly on the calling thread instead of always being posted to
        // the executor.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void signalReadSucceeded(UploadDataSink sink) {
        // false marks this as not the final chunk of a chunked upload. A body of known length
        // relies on getLength instead.
        sink.onReadSucceeded(false);
    }

    public static void setUploadDataProvider(UrlRequest.Builder builder, ByteArrayUploadProvider provider, Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String value) {
        builder.addHeader("Range", value);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
}
