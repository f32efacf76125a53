// Stand-in for the Flutter plugin image_picker_android (io.flutter.plugins.imagepicker.ImagePickerPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package io.flutter.plugins.imagepicker;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class ImagePickerPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
