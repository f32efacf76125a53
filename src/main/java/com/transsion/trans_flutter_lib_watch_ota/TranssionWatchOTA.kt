/*
 * Registers a Flutter plugin. On attach it stores the application, creates a coroutine scope on
 * Dispatchers.IO and hands the "TranssionWatchOTA" method channel to a handler that runs its calls
 * in that scope. On detach it cancels the scope.
 */
package com.transsion.trans_flutter_lib_watch_ota

import android.app.Application
import com.transsion.trans_flutter_lib_watch_ota.impl.FlutterToAndroidMethodHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class TranssionWatchOTA : FlutterPlugin {

    companion object {
        /**
         * This is set on each attach, and reading it before the first attach throws because it is
         * lateinit.
         */
        lateinit var application: Application
    }

    private var mScope: CoroutineScope? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        application = flutterPluginBinding.applicationContext as Application
        mScope = CoroutineScope(Dispatchers.IO)
        val channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "TranssionWatchOTA")
        channel.setMethodCallHandler(FlutterToAndroidMethodHandler(mScope!!, channel))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        mScope?.cancel()
    }
}
