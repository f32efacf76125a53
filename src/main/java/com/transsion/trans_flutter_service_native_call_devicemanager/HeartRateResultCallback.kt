/*
 * Decodes the Dart side's reply to queryHeartRateData into a TransMultiDayHeartRate and hands it
 * to the caller's IDeviceCallback. Errors and notImplemented are only logged, so in those cases
 * the callback is never invoked.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHeartRate

import io.flutter.plugin.common.MethodChannel

class HeartRateResultCallback(private val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin, private val callback: IDeviceCallback<TransMultiDayHeartRate>) : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(plugin.logTag, "callDeviceManager invokeMethod queryHeartRateData error errorCode:${errorCode} errorMessage:${errorMessage}")
    }

    override fun notImplemented() {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryHeartRateData notImplemented")
    }

    override fun success(result: Any?) {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryHeartRateData on success")
        // On a null reply the method stops here without calling the callback. Any other value that
        // is not a ByteArray makes the cast throw.
        val bytes = result as ByteArray? ?: return
        val heartRate = TransMultiDayHeartRate.parseFrom(bytes)!!
        callback.onResult(heartRate)
    }

}
