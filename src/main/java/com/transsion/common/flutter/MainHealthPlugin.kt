/*
 * Flutter plugin that, on attaching to an engine, registers FragmentPlatformViewFactory under the
 * view type "main_health" so Dart can embed FragmentPlatformView; detaching does nothing.
 */
package com.transsion.common.flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlinx.coroutines.flow.MutableSharedFlow

class MainHealthPlugin : FlutterPlugin {

    val eventFlow = MutableSharedFlow<Any>()
    val commandFlow = MutableSharedFlow<Any?>()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory(
            "main_health",
            FragmentPlatformViewFactory()
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }


}
