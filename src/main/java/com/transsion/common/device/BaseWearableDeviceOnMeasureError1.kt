/*
 * Reports a measurement error by emitting -1 on the blood-oxygen result flow.
 */
package com.transsion.common.device

import kotlinx.coroutines.flow.MutableSharedFlow

internal class BaseWearableDeviceOnMeasureError1 {

    suspend fun run() {
        (BaseDevice.deviceManager.getBloodOxyMeasureResulFlow() as MutableSharedFlow<Int>).emit(-1)
    }
}
