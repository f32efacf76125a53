/*
 * Saves a height sent from Flutter through FlutterDataUtil, replying with null once it is stored
 * or with an error when the argument is absent.
 */
package com.transsion.module.health.flutter

import android.content.Context
import com.transsion.common.flutter.FlutterDataUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun handleSetHeight(
    call: MethodCall,
    result: MethodChannel.Result,
    handler: HealthFlutterHandler,
    context: Context
) {
    if (!call.hasArgument("height")) {
        // The message text comes from the handler's shared argumentLostMessage.
        result.error("set_height error",handler.argumentLostMessage, "argument height is null")
    } else {
        val height = call.argument<Int>("height")
        if (height != null) {
            FlutterDataUtil.setHeight(context, height)
            result.success(null)
        }
    }
}
