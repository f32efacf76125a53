// Stand-in for the Flutter plugin path_provider_android (io.flutter.plugins.pathprovider.PathProviderPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package io.flutter.plugins.pathprovider;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class PathProviderPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
