// Stand-in for Flutter's BasicMessageChannel (the Flutter embedding is not served): its reply type.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    public interface Reply<T> {
        void reply(T reply);
    }
}
