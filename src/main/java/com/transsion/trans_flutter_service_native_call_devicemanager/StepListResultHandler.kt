/*
 * Handles the reply to the queryStepList channel call. Success bytes are parsed into a
 * TransStepsInfoList and passed to the callback, while error and notImplemented replies are only
 * written to the log.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepsInfoList
import io.flutter.plugin.common.MethodChannel

class StepListResultHandler(
    val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    val callback: IDeviceCallback<TransStepsInfoList>
) : MethodChannel.Result {
    /**
     * The callback is not invoked here, so the caller receives no result when the Flutter side
     * reports an error.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(
            plugin.logTag,
            "callDeviceManager invokeMethod queryStepList error errorCode:$errorCode errorMessage:$errorMessage"
        )
    }

    override fun notImplemented() {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod queryStepList notImplemented"
        )
    }

    override fun success(result: Any?) {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod queryStepList on success"
        )

        if (result != null) {
            // This throws ClassCastException if the result is not a ByteArray.
            val resultData = TransStepsInfoList.parseFrom(result as ByteArray)
            callback.onResult(resultData)
        }
    }
}
