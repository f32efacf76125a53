/*
 * Takes the reply to the sendUserInfo channel call. A non-null success result is parsed from bytes
 * into a TransCommonResponse and delivered through the callback, while errors and notImplemented
 * are only logged.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import io.flutter.plugin.common.MethodChannel

class UserInfoResultHandler(
    val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    val callback: IDeviceCallback<TransCommonResponse>
) : MethodChannel.Result {
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e(
            plugin.logTag,
            "callDeviceManager invokeMethod sendUserInfo error errorCode:$errorCode errorMessage:$errorMessage"
        )
    }

    /**
     * This is logged at info level, not error, and the callback is left uncalled.
     */
    override fun notImplemented() {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod sendUserInfo notImplemented"
        )
    }

    override fun success(result: Any?) {
        Log.i(
            plugin.logTag,
            "callDeviceManager invokeMethod sendUserInfo on success"
        )

        // Null results skip parsing, so onResult is called at most once per reply.
        if (result != null) {
            val resultData = TransCommonResponse.parseFrom(result as ByteArray)
            callback.onResult(resultData)
        }
    }
}
