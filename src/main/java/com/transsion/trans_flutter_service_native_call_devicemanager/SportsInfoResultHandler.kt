/*
 * Receives the Flutter side's reply to querySportsInfo. Error and notImplemented replies are only
 * logged under the plugin's tag. A non-null success result is parsed from bytes into
 * TransSportData and given to the callback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportData
import io.flutter.plugin.common.MethodChannel

class SportsInfoResultHandler(
    val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    val callback: IDeviceCallback<TransSportData>
) : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(
            plugin.logTag,
            "callDeviceManager invokeMethod querySportsInfo error errorCode:$errorCode errorMessage:$errorMessage"
        )
    }

    override fun notImplemented() {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod querySportsInfo notImplemented"
        )
    }

    override fun success(result: Any?) {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod querySportsInfo on success"
        )
        // A null result is still logged as success, but the callback gets nothing, so the caller
        // sees no reply in that case.
        if (result != null) {
            val resultData = TransSportData.parseFrom(result as ByteArray)
            callback.onResult(resultData)
        }
    }
}
