package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncUserInfo

/**
 * The device calls that createSender forwards over the plugin's channel.
 */
interface DeviceSender {
    fun sendUserInfo(transSyncUserInfo: TransSyncUserInfo, callback: IDeviceCallback<TransCommonResponse>)

    fun startMeasureBloodOxygen(callback: IDeviceCallback<TransCommonResponse>)

    fun stopMeasureBloodOxygen(callback: IDeviceCallback<TransCommonResponse>)

    fun syncTime(transSyncTime: TransSyncTime, callback: IDeviceCallback<TransCommonResponse>)

    fun getBleAdv(callBack: IDeviceCallback<TransCommonResponse>)
}
