package com.example.fl_a_analytics

import android.os.Bundle
import android.util.Log
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** FlAAnalyticsPlugin */
class FlAAnalyticsPlugin: FlutterPlugin, MethodCallHandler {

  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  lateinit var channel : MethodChannel

  /**
   * The channel name must match the name used on the Dart side, or calls never arrive.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "fl_a_analytics")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {

    if (call.method == "sendAthenaData") {
      // Both keys must be present. A present key can still hold null, which is why the map is
      // null-checked below.
      if (call.hasArgument("eventName") && call.hasArgument("eventArgument")) {
        var eventName = call.argument<String>("eventName")
        var eventArgument = call.argument<Map<String, Any>>("eventArgument");

        var bundle = Bundle();
        // Only String, Int and Boolean values are copied into the bundle. Entries of any other
        // type are left out without an error.
        eventArgument?.let {map ->
          eventArgument.forEach { key, value ->
            when (value) {
              is String -> {
                bundle.putString(key, value)
              }
              is Int -> {
                bundle.putInt(key, value)
              }
              is Boolean -> {
                bundle.putBoolean(key, value)
              }
              else -> {}
            }
          }
        }

        Log.i("Athena", "sendAthenaData:" + eventName + " " + bundle)
        // Events are only reported once an id has been configured
        if (AthenaConfig.appId != null) {
          // The bundle logged above holds exactly what gets reported.
          AthenaReporter.report(eventName, AthenaConfig.appId as Int, bundle)
        }

        // Success is returned even when no id is configured and nothing was reported.
        result.success("")
      } else {
        // Reached when either key is absent. No report is made in that case.
        result.error("sendAthenaData error", "argument lost", "argument eventName or eventArgument is null");
      }
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }
}
