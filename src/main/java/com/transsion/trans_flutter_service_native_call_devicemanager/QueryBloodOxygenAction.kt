/*
 * Requests multi-day blood oxygen data from the Dart side by sending the serialized
 * TransBloodOxygenRequest as a "queryBloodOxygenData" call, and QueryBloodOxygenResultCallback
 * receives the reply.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMultiDayBloodOxygen

fun queryBloodOxygenAction(
    plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    request: TransBloodOxygenRequest,
    callback: IDeviceCallback<TransMultiDayBloodOxygen>
) {
    // Nothing is returned here; results arrive later on the callback.
    plugin.mChannel.invokeMethod("queryBloodOxygenData", request.toByteArray(), QueryBloodOxygenResultCallback(plugin, callback))
}
