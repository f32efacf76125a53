/*
 * Listens for BT3 callbacks. Status callbacks are only logged. A successful data callback that
 * carries an address while the app is in the foreground stores that address in
 * WatchUteConnection.mac and starts bindAndCreateBond on the main dispatcher.
 */
package com.transsion.watchute

import app.ble.callback.DeviceBt3Listener
import utedata.Bt3Info
import com.transsion.common.utils.DeviceUtil
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallMacBt3Listener : DeviceBt3Listener {
    override fun onBt3Status(code: Int, data: Boolean) {
        LogUtil.logDebug("onDeviceBt3Switch result:$data code:$code")
    }

    override fun onBt3Data(result: Boolean, data: Bt3Info?) {
        LogUtil.logDebug("onDeviceBt3State result:$result info:$data")
        if (result) {
            // The result, the foreground check and non-null data must all hold; otherwise the
            // event is dropped after the log above.
            if (DeviceUtil.isAppForeground(WatchUteConnection.application()) && data != null) {
                val mac = data.address
                if (mac != null) {
                    WatchUteConnection.mac = mac
                    // A new scope is made for each event and is never cancelled here, so the bond
                    // attempt outlives the callback; mac is stored before the launch.
                    CoroutineScope(Dispatchers.Main).launch {
                        bindAndCreateBond(mac)
                    }
                }
            }
        }
    }
}
