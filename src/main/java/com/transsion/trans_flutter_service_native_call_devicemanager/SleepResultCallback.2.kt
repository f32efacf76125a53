package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailySleepDataList
import io.flutter.plugin.common.MethodChannel

/**
 * Turns the channel reply for querySleepData into a TransDailySleepDataList and passes it to
 * callback.
 */
class SleepResultCallback(val plugin:TransFlutterServiceNativeCallDevicemanagerPlugin, val callback: IDeviceCallback<TransDailySleepDataList>) :
    MethodChannel.Result {
    /**
     * This only logs. Callback is never invoked, so the caller hears nothing when the call fails.
     */
    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) {
        Log.e(
            plugin.logTag,
            "callDeviceManager invokeMethod querySleepData error errorCode:$errorCode errorMessage:$errorMessage"
        )
    }

    override fun notImplemented() {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod querySleepData notImplemented"
        )
    }

    override fun success(result: Any?) {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod querySleepData on success"
        )
        // A null reply is dropped without calling callback. A reply that is not a ByteArray makes
        // the cast throw.
        if(result != null) {
            val resultData = TransDailySleepDataList.parseFrom(result as ByteArray)
            callback.onResult(resultData)
        }
    }

}
