/*
 * Handles the Dart side's reply to querySleepData by decoding the bytes as a
 * TransDailySleepDataList and handing them to the caller's IDeviceCallback. Only the success path
 * calls back; error and notImplemented are logged and the caller receives nothing.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailySleepDataList

import io.flutter.plugin.common.MethodChannel

class SleepResultCallback(private val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin, private val callback: IDeviceCallback<TransDailySleepDataList>) : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(plugin.logTag, "callDeviceManager invokeMethod querySleepData error errorCode:${errorCode} errorMessage:${errorMessage}")
    }

    override fun notImplemented() {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod querySleepData notImplemented")
    }

    override fun success(result: Any?) {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod querySleepData on success")
        // A null reply returns without calling the callback, and a reply that is not a ByteArray
        // throws on the cast.
        val bytes = result as ByteArray? ?: return
        val sleepDataList = TransDailySleepDataList.parseFrom(bytes)!!
        callback.onResult(sleepDataList)
    }
}
