// Stand-in for the Flutter plugin flutter_image_compress (io.flutter.plugins.imageCompress.ImageCompressPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package io.flutter.plugins.imageCompress;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class ImageCompressPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
