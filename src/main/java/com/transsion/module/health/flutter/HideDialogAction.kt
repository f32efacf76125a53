/*
 * Logs a debug line, then asks Flutter to hide its dialog by sending "show_dialog" with false.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

class HideDialogAction(private val handler: HealthFlutterHandler, private val methodChannel: MethodChannel) {
    suspend fun run() {
        LogUtil.logDebug("call show_dialog dismiss")
        // Suspends until the channel call has run on the handler's dispatcher.
        withContext(handler.dispatcher) {
            methodChannel.invokeMethod("show_dialog", false)
        }
    }

}
