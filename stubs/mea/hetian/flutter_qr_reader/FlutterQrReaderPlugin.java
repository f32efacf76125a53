// Stand-in for the Flutter plugin flutter_qr_reader (mea.hetian.flutter_qr_reader.FlutterQrReaderPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package mea.hetian.flutter_qr_reader;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterQrReaderPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
