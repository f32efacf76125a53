/*
 * Receives battery updates from the watch protocol, stores the latest one in
 * WatchVpConnection.batteryData, cancels any pending batteryJob and then passes the data to the
 * caller's action.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.evmero.protocol.listener.data.IBatteryDataListener
import com.evmero.protocol.model.datas.BatteryData

class BatteryDataListener(
    private val action: (BatteryData) -> Unit
) : IBatteryDataListener {

    override fun onDataChange(batteryData: BatteryData) {
        // Stored before the action runs, so code that reads WatchVpConnection.batteryData during
        // the action sees this update.
        WatchVpConnection.batteryData = batteryData
        LogUtil.logDebug("WatchVpConnection, mBatteryData: ${WatchVpConnection.batteryData}")
        WatchVpConnection.batteryJob?.cancel()
        action.invoke(batteryData)
    }
}
