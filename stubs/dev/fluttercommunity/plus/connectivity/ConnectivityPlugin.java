// Stand-in for the Flutter plugin connectivity_plus (dev.fluttercommunity.plus.connectivity.ConnectivityPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class ConnectivityPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
