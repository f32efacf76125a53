/*
 * Requests the watch battery value over the plugin's method channel without arguments.
 * WatchBatteryResultHandler parses the reply into a TransCommonNumber for the caller's callback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber

internal fun queryWatchBattery(
    plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    callback: IDeviceCallback<TransCommonNumber>
) {
    plugin.mChannel.invokeMethod(
        "queryWatchBattery",
        null,
        WatchBatteryResultHandler(plugin, callback)
    )
}
