/*
 * Turns the Dart reply to a "disconnect" call into a TransCommonResponse for the caller; error and
 * notImplemented only log and never call the callback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse

import io.flutter.plugin.common.MethodChannel

class DisconnectResultCallback(
    val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    val callback: IDeviceCallback<TransCommonResponse>
) : MethodChannel.Result {
    override fun success(result: Any?) {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod disconnect on success")
        // A null reply is logged as success above, yet it reaches no callback.
        if (result == null) return
        // Any non-null reply must be a ByteArray; any other type makes the cast throw.
        callback.onResult(TransCommonResponse.parseFrom(result as ByteArray))
    }

    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) {
        Log.e(plugin.logTag, "callDeviceManager invokeMethod disconnect error errorCode:$errorCode errorMessage:$errorMessage")
    }

    override fun notImplemented() {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod disconnect notImplemented")
    }
}
