/*
 * Logs a debug line, then asks Flutter to show its dialog by sending "show_dialog" with true.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

class ShowDialogAction(private val handler: HealthFlutterHandler, private val methodChannel: MethodChannel) {
    suspend fun run() {
        LogUtil.logDebug("call show_dialog")
        // Suspends until the call has run on the handler's dispatcher.
        withContext(handler.dispatcher) {
            methodChannel.invokeMethod("show_dialog", true)
        }
    }

}
