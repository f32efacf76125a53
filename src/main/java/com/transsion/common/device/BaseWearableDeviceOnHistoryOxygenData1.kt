/*
 * Logs a batch of historical blood-oxygen readings, then saves the whole list to the repository
 * keyed by the device's classic MAC.
 */
package com.transsion.common.device

import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean

internal class BaseWearableDeviceOnHistoryOxygenData1(private val device: BaseWearableDevice, private val data: List<WatchBloodOxygenBean>) {

    suspend fun run() {
        device.log("onHistoryOxygenData=$data")
        CommonDeviceDataRepo.saveOxygenDataList(data, device.classicMac)
    }
}
