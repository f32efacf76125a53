// Stand-in for the Flutter plugin camera_android_camerax (io.flutter.plugins.camerax.CameraAndroidCameraxPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package io.flutter.plugins.camerax;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class CameraAndroidCameraxPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
