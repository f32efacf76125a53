/*
 * Saves one finished blood-oxygen reading with its timestamp and the device MAC, then emits the
 * value on the shared result flow so collectors receive it.
 */
package com.transsion.common.device

import kotlinx.coroutines.flow.MutableSharedFlow

import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean

internal class BaseWearableDeviceOnMeasureComplete1(private val bean: WatchBloodOxygenBean, private val device: BaseWearableDevice) {

    suspend fun run() {
        val time = bean.time
        CommonDeviceDataRepo.saveOxygenData(bean.bloodOxygen, device.classicMac, time)
        (BaseDevice.deviceManager.getBloodOxyMeasureResulFlow() as MutableSharedFlow<Int>).emit(bean.bloodOxygen)
    }
}
