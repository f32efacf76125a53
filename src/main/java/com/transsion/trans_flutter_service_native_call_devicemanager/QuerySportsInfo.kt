/*
 * Asks the Flutter side for sports data over the plugin's method channel, with no arguments.
 * SportsInfoResultHandler receives the reply and passes it on to the caller's callback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportData

internal fun querySportsInfo(plugin: TransFlutterServiceNativeCallDevicemanagerPlugin, callback: IDeviceCallback<TransSportData>) {
    plugin.mChannel.invokeMethod(
        "querySportsInfo",
        null,
        SportsInfoResultHandler(plugin, callback)
    )
}
