package com.transsion.common.device

internal class BaseWearableDeviceOnMeasureError1 {

    suspend fun run() {
        // -1 signals failure on the flow that carries blood-oxygen readings.
        BaseDevice.deviceManager.bloodOxyMeasureResulFlow.emit(-1)
    }
}
