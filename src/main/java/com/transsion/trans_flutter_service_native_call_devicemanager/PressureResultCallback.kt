/*
 * Receives the Dart side's answer to queryPressureData and passes it on, decoded as a
 * TransPressureList, to the caller's IDeviceCallback. Of the three channel outcomes, only success
 * calls the callback; the other two only write to the log.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureList

import io.flutter.plugin.common.MethodChannel

class PressureResultCallback(private val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin, private val callback: IDeviceCallback<TransPressureList>) : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(plugin.logTag, "callDeviceManager invokeMethod queryPressureData error errorCode:${errorCode} errorMessage:${errorMessage}")
    }

    override fun notImplemented() {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryPressureData notImplemented")
    }

    override fun success(result: Any?) {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryPressureData on success")
        // A null reply ends here with no callback. A reply of another type throws
        // ClassCastException.
        val bytes = result as ByteArray? ?: return
        val pressureList = TransPressureList.parseFrom(bytes)!!
        callback.onResult(pressureList)
    }
}
