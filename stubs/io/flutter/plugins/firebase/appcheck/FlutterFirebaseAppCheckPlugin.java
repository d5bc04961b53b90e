// Stand-in for a Flutter plugin (pub package, not served): the token task's lambda bridge b(), answering the channel.
package io.flutter.plugins.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import io.flutter.plugin.common.MethodChannel;

public class FlutterFirebaseAppCheckPlugin {
    public static void b(FlutterFirebaseAppCheckPlugin plugin, MethodChannel.Result result, Task<?> task) {
        if (task.isSuccessful()) result.success(task.getResult());
        else result.error("firebase_app_check", String.valueOf(task.getException()), null);
    }
}
