/*
 * Forwards a non-empty list from Flutter to the connected device and echoes it back, or reports an
 * error when the list is empty.
 */
package com.transsion.module.device.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal suspend inline fun DeviceFlutterHandler.onMethodCall8(
    call: MethodCall,
    result: MethodChannel.Result
) {
    // The cast expects a List, and an empty list is rejected below.
    if ((call.arguments as List<*>).isNotEmpty()) {
        deviceManager.getConnectedDevice()?.queryOperateState(52428800, "" to call.arguments)
        result.success(call.arguments)
    } else {
        result.error("send_mes", "send mes list is empty", "call.arguments=${call.arguments}")
    }
}
