/*
 * Handles the reply to queryWatchBattery. A non-null success result is decoded from bytes into a
 * TransCommonNumber and passed to the callback, while error and notImplemented only write log
 * lines under the plugin's tag.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import io.flutter.plugin.common.MethodChannel

class WatchBatteryResultHandler(
    val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    val callback: IDeviceCallback<TransCommonNumber>
) : MethodChannel.Result {
    /**
     * errorDetails is ignored, so only the code and message reach the log.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(
            plugin.logTag,
            "callDeviceManager invokeMethod queryWatchBattery error errorCode:$errorCode errorMessage:$errorMessage"
        )
    }

    override fun notImplemented() {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod queryWatchBattery notImplemented"
        )
    }

    override fun success(result: Any?) {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod queryWatchBattery on success"
        )

        // Only a non-null result reaches onResult, and a null reply ends after the success log
        // line.
        if (result != null) {
            val resultData = TransCommonNumber.parseFrom(result as ByteArray)
            callback.onResult(resultData)
        }
    }
}
