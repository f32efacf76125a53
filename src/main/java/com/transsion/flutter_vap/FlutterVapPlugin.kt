/*
 * Plugin entry point. On attach, it builds one VapViewFactory that shares the engine's binary
 * messenger and registers it, so Dart code can create native VAP animation views. Detaching does
 * nothing.
 */
package com.transsion.flutter_vap

import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

/** FlutterVapPlugin */
class FlutterVapPlugin: FlutterPlugin {

  // Registers the VAP platform view factory with the engine
  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {

    val messenger = flutterPluginBinding.binaryMessenger
    val viewRegistry = flutterPluginBinding.platformViewRegistry
    val viewFactory = VapViewFactory(messenger)
    // Dart code must request a platform view with exactly this view type string to reach the
    // factory.
    viewRegistry.registerViewFactory("trans_flutter_vap_view", viewFactory)
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {

  }
}
