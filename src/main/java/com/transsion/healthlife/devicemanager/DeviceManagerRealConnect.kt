/*
 * Connects a stored device client on request, but only if its MAC is in the device history table.
 * An empty history turns auto-connect off, and an unknown MAC is removed from the manager; in both
 * cases no connect happens.
 */
package com.transsion.healthlife.devicemanager

import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.withContext

suspend fun DeviceManager.realConnect(
    healthDeviceClient: HealthDeviceClient,
    connectReason: ConnectReason,
) {
    val deviceEntities =
        HealthDataBase.getInstance().deviceHistoryDao().getAll() as List<DeviceHistoryEntity>?
    if (deviceEntities.isNullOrEmpty()) {
        autoConnectEnabled = false
        LogUtil.logVerbose("No device can connect")
        return
    }
    if (deviceEntities.find { it.mac == healthDeviceClient.mac } == null) {
        LogUtil.logVerbose("The device[${healthDeviceClient.mac.takeLast(5)}] is not exist")
        removeDevices(arrayListOf(healthDeviceClient.mac))
        return
    }
    // A client that is already connecting or connected is left alone, so calling this twice for
    // one client does not start a second connect attempt.
    if (healthDeviceClient.mConnectState != ConnectState.STATE_CONNECTING &&
        healthDeviceClient.mConnectState != ConnectState.STATE_CONNECTED
    ) {

        LogUtil.logVerbose("auto to connect")
        withContext(ioDispatcher) {
            healthDeviceClient.connect(healthDeviceClient.mac, connectReason)
        }
    } else {
        LogUtil.logVerbose("connecting or connected state cann't auto to connect")
    }
}
