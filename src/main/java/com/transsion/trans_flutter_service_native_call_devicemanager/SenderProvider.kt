package com.transsion.trans_flutter_service_native_call_devicemanager

import app.watch3.WatchCallbackRelay

/**
 * Supplies the DeviceSender for outgoing calls and accepts a callback relay.
 */
interface SenderProvider {
    fun getSender(): DeviceSender
    fun setListener(listener: WatchCallbackRelay)
}
