// Stand-in for a Flutter plugin (pub package, not served): the pigeon reply bridge a(): a list of one item is success, a longer list an error from Dart,
// anything else a channel that could not be reached.
package io.flutter.plugins.quickactions;

import java.util.List;

public class Messages {
    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    public static class AndroidQuickActionsFlutterApi {
        public static void a(VoidResult result, String channelName, Object reply) {
            // Pigeon raises FlutterError(code, message, details); this keeps only the message.
            if (!(reply instanceof List)) result.error(new IllegalStateException("Unable to establish connection on channel: " + channelName));
            else if (((List<?>) reply).size() > 1) result.error(new IllegalStateException(String.valueOf(((List<?>) reply).get(1))));
            else result.success();
        }
    }
}
