// Stand-in for the Flutter plugin sqflite (com.tekartik.sqflite.SqflitePlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package com.tekartik.sqflite;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class SqflitePlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
