// Stand-in for the Flutter plugin flutter_udid (de.gigadroid.flutter_udid.FlutterUdidPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package de.gigadroid.flutter_udid;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterUdidPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
