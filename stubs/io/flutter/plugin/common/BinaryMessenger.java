// Stand-in for Flutter's binary messenger (not served by the registry): what the method channels
// need of it.
package io.flutter.plugin.common;

/**
 * Flutter's messenger carries raw bytes instead.
 */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void invokeMethod(String channel, String method, Object arguments);
}
