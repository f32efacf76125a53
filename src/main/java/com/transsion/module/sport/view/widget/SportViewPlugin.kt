/*
 * Registers the count-down view factory under the view type "sport" when the plugin attaches. The
 * Flutter side must request that same id. Detaching does nothing.
 */
package com.transsion.module.sport.view.widget

import io.flutter.embedding.engine.plugins.FlutterPlugin

class SportViewPlugin : FlutterPlugin {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory("sport", CountDownAnimViewFactory())
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }
}
