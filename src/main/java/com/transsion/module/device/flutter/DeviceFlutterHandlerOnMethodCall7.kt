/*
 * Takes a Boolean from Flutter, forwards it to the connected device as an operate-state query and
 * echoes it back.
 */
package com.transsion.module.device.flutter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal suspend inline fun DeviceFlutterHandler.onMethodCall7(
    call: MethodCall,
    result: MethodChannel.Result
) {
    val arguments = call.arguments
    // Anything other than a Boolean, null included, is rejected with an error.
    if (arguments !is Boolean) {
        result.error(
            "send_quick_reply_messages_permission",
            "arguments is not Boolean",
            "call.arguments=$arguments"
        )
    } else {
        deviceManager.getConnectedDevice()?.queryOperateState(104857600, "" to call.arguments)
        result.success(call.arguments)
    }
}
