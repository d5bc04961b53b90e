// Stand-in for Flutter's EventChannel (the Flutter embedding is not served); only the sink the files use.
package io.flutter.plugin.common;

public final class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
