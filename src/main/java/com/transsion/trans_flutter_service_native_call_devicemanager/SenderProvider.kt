package com.transsion.trans_flutter_service_native_call_devicemanager

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender

/**
 * Supplies the IDeviceSender for outgoing calls and accepts the receiver of the device events.
 */
interface SenderProvider {
    val sender: IDeviceSender
    fun setListener(listener: IDeviceReceiver)
}
