/*
 * Callback for the JL notification channel. Notifications are only logged. Every response,
 * whatever its code, sends a request to change the MTU to 247.
 */
package com.transsion.devices.watchvp

import ble.JLNotifyCallbacks
import com.transsion.common.utils.LogUtil
import com.evmero.protocol.VPOperateManager
import java.util.UUID

class JLNotifyListener : JLNotifyCallbacks {
    override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
        LogUtil.logDebug("WatchVpConnection#openJLNotify#onNotify service: $service")
    }

    override fun onResponse(code: Int) {
        LogUtil.logDebug("WatchVpConnection#openJLNotify#onResponse code: $code")
        // The MTU change result is not handled
        VPOperateManager.getInstance().changeMTU(247, {
        })
    }
}
