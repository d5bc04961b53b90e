// Stand-in for Flutter's Dart executor (not served by the registry). No Dart runs here: it keeps the
// entrypoint it was asked to run and is the messenger on which the host plays the Dart side.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** Every call native code made to Dart, as "channel method arguments". */
    public final List<String> callsToDart = new ArrayList<>();
    private DartEntrypoint entrypoint;

    /**
     * A later call replaces the entrypoint here; Flutter's executor warns and keeps the first.
     */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments) {
        callsToDart.add(channel + " " + method + " " + arguments);
    }

    /** The Dart side calls a method on a channel; the reply goes to result. */
    public boolean callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMethodCall(call, result);
        return true;
    }

    public static class DartEntrypoint {
        /**
         * There is no check here; Flutter's createDefault throws AssertionError if its loader is
         * not yet initialized.
         */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
