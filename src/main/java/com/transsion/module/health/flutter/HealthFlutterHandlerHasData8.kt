/*
 * Switches to the handler's dispatcher and sends show_dialog with false to Flutter, ignoring any
 * reply the Dart side returns.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

internal suspend fun HealthFlutterHandler.hasData8(methodChannel: MethodChannel) {
    withContext(dispatcher) {
        methodChannel.invokeMethod("show_dialog", false)
    }
}
