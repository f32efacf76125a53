// Stand-in for the Flutter plugin device_info_plus (dev.fluttercommunity.plus.device_info.DeviceInfoPlusPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package dev.fluttercommunity.plus.device_info;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class DeviceInfoPlusPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
