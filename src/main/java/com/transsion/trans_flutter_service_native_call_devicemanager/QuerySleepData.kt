/*
 * Sends the serialized sleep-data request over the plugin's method channel under the name
 * querySleepData. A SleepResultCallback built from the same plugin and caller callback receives
 * the reply.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDailySleepDataList
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSleepDataRequest

internal fun querySleepData(
    plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    request: TransSleepDataRequest,
    callback: IDeviceCallback<TransDailySleepDataList>,
) {
    // The call returns at once, and the answer arrives later through the result object.
    plugin.mChannel.invokeMethod(
        "querySleepData",
        request.toByteArray(),
        SleepResultCallback(plugin, callback)
    )
}
