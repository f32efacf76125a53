/*
 * Asks the Dart side over mChannel for blood oxygen history with no arguments. It returns right
 * after sending, and the list arrives later through BloodOxygenResultCallback.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenList

internal suspend fun TransFlutterServiceNativeCallDevicemanagerPlugin.queryHistoryBloodOxygenCoroutine(callback: IDeviceCallback<TransBloodOxygenList>) {
    mChannel.invokeMethod("queryHistoryBloodOxygen", null, BloodOxygenResultCallback(this, callback))
}
