// Stand-in for the Flutter plugin wakelock_plus (dev.fluttercommunity.plus.wakelock.WakelockPlusPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package dev.fluttercommunity.plus.wakelock;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class WakelockPlusPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
