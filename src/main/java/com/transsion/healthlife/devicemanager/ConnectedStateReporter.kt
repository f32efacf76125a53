/*
 * Sends an analytics event when a device client connects. It reads a stored connect counter and
 * builds a Bundle with the client's pid, a first-connect flag, a derived device id and the device
 * name. It sends the Bundle only when a device type is available, then stores the counter plus
 * one.
 */
package com.transsion.healthlife.devicemanager

import android.os.Bundle
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.HealthDeviceClient

suspend fun reportConnectedState(connectedClient: HealthDeviceClient) {
    val app = DeviceManager.getApplication()
    val isFirstConnect = DataStoreUtil.output(app, "isfirst", 0)
    LogUtil.logInfo("DeviceManager, isFirstConnect=$isFirstConnect")
    val params = Bundle()
    params.putString(
        "link_way",
        connectedClient.getPid()
    )
    // The flag is "1" once the stored counter has reached 1 or more, and "0" while it is below 1.
    params.putString("isfirst", if (isFirstConnect >= 1) "1" else "0")
    // The id is the last four characters of the pid followed by the MAC, e.g. pid "AB12345" with
    // MAC "AA:BB" gives "2345AA:BB". It is empty when the pid is shorter than four characters or
    // the MAC is empty.
    val deviceId =
        if (connectedClient.getPid().isNotEmpty() && connectedClient.getPid().length >= 4
            && connectedClient.mac.isNotEmpty()
        ) {
            val trSuffix = connectedClient.getPid().substring(connectedClient.getPid().length - 4)
            "$trSuffix${connectedClient.mac}".apply {
                LogUtil.logDebug("DeviceManager,deviceId=$this")
            }
        } else {
            ""
        }
    params.putString("device_id", deviceId)
    params.putString("device_type", connectedClient.getDeviceName())
    BaseLibLogger.INSTANCE.info(
        "sendAthenaData:device_connected_successfully"
    )
    val index = AthenaSender.athenaDeviceType
    // If athenaDeviceType is null, no event is sent, but the counter is still increased below.
    index?.let { a_2.c("device_connected_successfully", it, params) }
    DataStoreUtil.input(app, "isfirst", isFirstConnect + 1)
}
