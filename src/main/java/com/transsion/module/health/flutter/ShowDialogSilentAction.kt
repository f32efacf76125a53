/*
 * Sends "show_dialog" with true, without logging first.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

class ShowDialogSilentAction(private val handler: HealthFlutterHandler, private val methodChannel: MethodChannel) {
    suspend fun run() {
        // The call runs on the handler's dispatcher, and run() suspends until it finishes.
        withContext(handler.dispatcher) {
            methodChannel.invokeMethod("show_dialog", true)
        }

    }

}
