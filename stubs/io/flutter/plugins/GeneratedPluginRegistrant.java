// Stand-in for the registrant that the flutter tool generates from pubspec.yaml: the app's Flutter
// plugins are not part of this build, so there is nothing to register on the engine.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
