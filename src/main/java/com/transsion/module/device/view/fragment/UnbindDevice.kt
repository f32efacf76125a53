/*
 * Removes one device: passes its MAC to the device manager, drops it from the history list, sets
 * its autoConnectMap entry to false, unbinds it and waits 200 ms.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.utils.LogUtil
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import kotlinx.coroutines.delay

internal suspend fun DeviceConnectedFragment.removeConnectedDevice(deviceInfo: HistoryConnectDeviceEntity) {
    val clientList: MutableList<String> = mutableListOf()

    // If the history list has no value, every step is skipped, including the unbind.
    viewModel.historyDeviceList.value?.let { list ->
        LogUtil.logInfo("DeviceConnectedFragment, remove-device: size = ${list.size}")
        val address = deviceInfo.mHealthDeviceClient.mac
        clientList.add(address)
        deviceManager.removeConnectedClient(clientList)
        (list as? MutableList)?.remove(deviceInfo)
        viewModel.autoConnectMap[address] = false
        deviceInfo.mHealthDeviceClient.unbind(address)
        delay(200)
    }
}
