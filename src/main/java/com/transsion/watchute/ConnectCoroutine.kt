/*
 * Starts a connection to a watch by address and clears the watch's stored sleep data. It then
 * restarts a background coroutine that mirrors the do-not-disturb flow onto the watch.
 * getConnectState reads the current GATT state only for logging.
 */
package com.transsion.watchute

import android.bluetooth.BluetoothProfile
import blelog.BleLog
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uteble.UteManager

/**
 * Holds the running do-not-disturb collector, so each new connect can cancel the previous one.
 */
private var noDisturbCollectJob: Job? = null

/**
 * Connect to the device.
 * @param address Device MAC address.
 */
internal suspend fun connectToDevice(address: String) {

    val uteManager = UteManager.getInstance()
    // Computed only for the log; connect runs whatever the result, and null means there was no
    // UteManager instance.
    val isConnected = getConnectState(uteManager)
    LogUtil.logInfo("WatchUteConnection,ute start connect $address, isConnected=$isConnected")
    UteManager.getInstance()?.connect(address)

    WatchUteConnection.uteDevice()?.clearSleepData()

    // Cancelling first keeps one collector from this file alive, so repeated connects don't send
    // duplicate do-not-disturb updates.
    noDisturbCollectJob?.cancel()
    noDisturbCollectJob = CoroutineScope(Dispatchers.IO).launch {
        collectNoDisturbState()
    }
}

private fun getConnectState(uteManager: UteManager?): Boolean? {
    if (uteManager == null) {
        return null
    }
    val connection = uteManager.connection()
    val device = connection.device
    // True only when a device is set and its GATT state is STATE_CONNECTED; no device gives false.
    val isConnected = device != null &&
            connection.bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) ==
            BluetoothProfile.STATE_CONNECTED
    BleLog.d("isConnected = $isConnected")
    return isConnected
}
