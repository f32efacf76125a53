// Stand-in for the Flutter plugin permission_handler_android (com.baseflow.permissionhandler.PermissionHandlerPlugin), not served and not rebuilt: it attaches to the engine and
// answers nothing, as no Dart code runs here.
package com.baseflow.permissionhandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class PermissionHandlerPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {}

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
