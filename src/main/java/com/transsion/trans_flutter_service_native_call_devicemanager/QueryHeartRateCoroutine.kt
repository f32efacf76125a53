/*
 * Sends a heart rate query to the Dart side over mChannel, with the request serialized to bytes.
 * The function does not wait, and HeartRateResultCallback later delivers the decoded reply.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHeartRate

internal suspend fun TransFlutterServiceNativeCallDevicemanagerPlugin.queryHeartRateCoroutine(request: TransHeartRateRequest, callback: IDeviceCallback<TransMultiDayHeartRate>) {
    mChannel.invokeMethod("queryHeartRateData", request.toByteArray(), HeartRateResultCallback(this, callback))
}
