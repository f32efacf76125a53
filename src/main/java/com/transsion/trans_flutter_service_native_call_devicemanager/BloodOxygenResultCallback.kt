/*
 * Turns the Dart side's reply to the queryHistoryBloodOxygen channel call into a
 * TransBloodOxygenList for the caller's IDeviceCallback. Only success reaches the callback. Error
 * and notImplemented just log, so the caller gets no answer in those cases.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenList

import io.flutter.plugin.common.MethodChannel

class BloodOxygenResultCallback(private val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin, private val callback: IDeviceCallback<TransBloodOxygenList>) : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(plugin.logTag, "callDeviceManager invokeMethod queryHistoryBloodOxygen error errorCode:${errorCode} errorMessage:${errorMessage}")
    }

    override fun notImplemented() {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryHistoryBloodOxygen notImplemented")
    }

    override fun success(result: Any?) {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryHistoryBloodOxygen on success")
        // A null reply returns here and the callback is never called. A non-null reply that is not
        // a ByteArray throws ClassCastException.
        val bytes = result as ByteArray? ?: return
        val bloodOxygenList = TransBloodOxygenList.parseFrom(bytes)!!
        callback.onResult(bloodOxygenList)
    }
}
