/*
 * Requests multi-day HRV data from the Dart side by sending the serialized TransHRVRequest as a
 * "queryHRVData" call, and QueryHrvResultCallback receives the reply.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayHRV

fun queryHrvAction(
    plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    request: TransHRVRequest,
    callback: IDeviceCallback<TransMultiDayHRV>
) {
    // Returns immediately; the reply is delivered asynchronously.
    plugin.mChannel.invokeMethod("queryHRVData", request.toByteArray(), QueryHrvResultCallback(plugin, callback))
}
