/*
 * Serializes the pressure request to a byte array and invokes queryPressureData on mChannel.
 * Nothing is suspended or awaited here, so the result reaches the caller only through
 * PressureResultCallback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureRequest

internal suspend fun TransFlutterServiceNativeCallDevicemanagerPlugin.queryPressureCoroutine(request: TransPressureRequest, callback: IDeviceCallback<TransPressureList>) {
    mChannel.invokeMethod("queryPressureData", request.toByteArray(), PressureResultCallback(this, callback))
}
