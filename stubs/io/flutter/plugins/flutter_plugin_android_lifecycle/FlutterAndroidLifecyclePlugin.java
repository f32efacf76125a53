// Stand-in for the Flutter plugin flutter_plugin_android_lifecycle (io.flutter.plugins.flutter_plugin_android_lifecycle.FlutterAndroidLifecyclePlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package io.flutter.plugins.flutter_plugin_android_lifecycle;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterAndroidLifecyclePlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
