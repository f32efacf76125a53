/*
 * Sends a step request as bytes over the plugin's method channel as queryStepList.
 * StepListResultHandler gets the asynchronous reply and hands any parsed step list to the
 * callback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepRequest
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransStepsInfoList

internal fun queryStepList(
    plugin: TransFlutterServiceNativeCallDevicemanagerPlugin, request: TransStepRequest, callback: IDeviceCallback<TransStepsInfoList>
) {
    plugin.mChannel.invokeMethod(
        "queryStepList", request.toByteArray(), StepListResultHandler(plugin, callback)
    )
}
