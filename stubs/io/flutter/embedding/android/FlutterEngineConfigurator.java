// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterEngineConfigurator.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineConfigurator {
  void configureFlutterEngine(FlutterEngine flutterEngine);

  void cleanUpFlutterEngine(FlutterEngine flutterEngine);
}
