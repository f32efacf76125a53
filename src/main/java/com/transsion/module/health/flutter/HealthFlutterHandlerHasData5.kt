/*
 * Switches to the handler's dispatcher and sends the Flutter call show_dialog with argument true,
 * registering no result callback.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

internal suspend fun HealthFlutterHandler.hasData5(methodChannel: MethodChannel) {
    withContext(dispatcher) {
        methodChannel.invokeMethod("show_dialog", true)
    }
}
