// Stand-in for the Flutter plugin flutter_blue_plus (com.lib.flutter_blue_plus.FlutterBluePlusPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package com.lib.flutter_blue_plus;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterBluePlusPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
