/*
 * Reports a measurement error with MeasureState.UNKNOWN to aBloodOxygenChangeListener when the
 * SpO2 monitor status is Off; every other status, including null, is ignored.
 */
package com.transsion.dalnolix.qiwo

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpO2MonitorStatus
import com.transsion.wearablelinksdk.listener.MeasureState
import device.callback.Spo2StatusListener

/**
 * 血氧测量是否有误的回调
 *
 */
class Spo2MonitorStatusChangedCallback internal constructor(private val device: HwLordanixDevice) :
    Spo2StatusListener() {

    override fun onUpdate(sPO2MonitorStatus: SpO2MonitorStatus?) {
        if (sPO2MonitorStatus == SpO2MonitorStatus.Off) {
            device.aBloodOxygenChangeListener?.onMeasureError(MeasureState.UNKNOWN)
        }
    }
}
