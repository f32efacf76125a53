/*
 * Asks the Dart side, over the plugin's method channel, to disconnect a device by sending its
 * serialized info, and hands the reply to DisconnectResultCallback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Connect
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse

fun disconnectAction(
    plugin: TransFlutterServiceNativeCallDevicemanagerPlugin,
    deviceInfo: Connect.TransDeviceInfo,
    callback: IDeviceCallback<TransCommonResponse>
) {
    // The call is asynchronous, so no result comes back here.
    plugin.mChannel.invokeMethod("disconnect", deviceInfo.toByteArray(), DisconnectResultCallback(plugin, callback))
}
