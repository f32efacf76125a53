/*
 * Handles a Flutter MethodChannel call, given the Result to reply through, a Context and the
 * channel.
 */
package com.transsion.spi.common

import android.content.Context

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * @description: Flutter通道方法调用回调
 */
interface FlutterHandlerSpi {
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result, flutterPluginBinding: Context, methodChannel: MethodChannel)
}
