package com.transsion.common.flutter

import android.content.Context
import com.transsion.spi.common.FlutterHandlerSpi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.ServiceLoader

/**
 * Handler of the "com.transsion.healthlife.platform_channel" channel: each call goes to every
 * FlutterHandlerSpi implementation, and the one that knows the method answers it.
 */
class DataMethodCallHandler(
    private val context: Context,
    private val channel: MethodChannel?
) : MethodChannel.MethodCallHandler {

    private val handlers: List<FlutterHandlerSpi> =
        ServiceLoader.load(FlutterHandlerSpi::class.java, DataMethodCallHandler::class.java.classLoader).toList()

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val methodChannel = channel ?: return result.notImplemented()
        handlers.forEach { it.onMethodCall(call, result, context, methodChannel) }
    }
}
