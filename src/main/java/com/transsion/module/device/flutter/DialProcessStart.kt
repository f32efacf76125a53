/*
 * Sends progress 0 on "dial_process" from the main thread, marking the start of a dial upload.
 */
package com.transsion.module.device.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dialProcessStart(methodChannel: MethodChannel) {
    withContext(Dispatchers.Main) {
        methodChannel.invokeMethod("dial_process", 0)
    }
}
