/*
 * Decodes the Dart reply to a blood oxygen query into TransMultiDayBloodOxygen and passes it to
 * the caller's callback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayBloodOxygen

import io.flutter.plugin.common.MethodChannel

/**
 * Forwards a "queryBloodOxygenData" reply; error only logs, and notImplemented neither logs nor
 * calls the callback.
 */
class QueryBloodOxygenResultCallback(
    val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    val callback: IDeviceCallback<TransMultiDayBloodOxygen>
) : MethodChannel.Result {
    override fun success(result: Any?) {
        Log.i(plugin.logTag, "callDeviceManager invokeMethod queryBloodOxygenData on success")
        // A null reply stops here after the success log, so the callback never hears of it.
        if (result == null) return
        // The reply is expected as raw bytes; a value that is not a ByteArray makes the cast throw
        // before onResult.
        callback.onResult(TransMultiDayBloodOxygen.parseFrom(result as ByteArray))
    }

    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) {
        // Unlike the connect and HRV callbacks, this log line includes errorDetails.
        Log.e(plugin.logTag, "callDeviceManager invokeMethod queryBloodOxygenData on error: $errorCode $errorMessage $errorDetails")
    }

    override fun notImplemented() {
    }
}
