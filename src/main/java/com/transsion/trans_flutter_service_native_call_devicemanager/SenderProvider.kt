package com.transsion.trans_flutter_service_native_call_devicemanager

import app.watch3.WatchCallbackRelay
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender

/**
 * Supplies the IDeviceSender for outgoing calls and accepts a callback relay.
 */
interface SenderProvider {
    val sender: IDeviceSender
    fun setListener(listener: WatchCallbackRelay)
}
