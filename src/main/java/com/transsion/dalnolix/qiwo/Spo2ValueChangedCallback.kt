/*
 * Forwards blood oxygen updates to HwLordanixDevice.aBloodOxygenChangeListener as a
 * WatchBloodOxygenBean built from the timestamp and id. Any update within 2000 ms of the last
 * accepted one is dropped, and that time is kept through SM under lastSpo2ExecutionTime.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.StateUpdateListener
import device.model.IdTimestamp

/**
 * 血氧值回调监听
 *
 */
class Spo2ValueChangedCallback internal constructor(private val device: HwLordanixDevice) :
    StateUpdateListener(){

    override fun onUpdate(idTimestamp: IdTimestamp?) {
        if (System.currentTimeMillis() - SM.spLoadLong(
                device.sApplication,
                "lastSpo2ExecutionTime"
            ) < 2000
        ) {
            return
        }
        SM.spSaveLong(
            device.sApplication,
            "lastSpo2ExecutionTime",
            System.currentTimeMillis()
        )
        // The time is already saved at this point, so a null update still starts a new 2000 ms
        // window.
        if (idTimestamp == null) return
        XLogUtil(device.TAG).i("单次测量血氧中回调" + idTimestamp.timestamp + "---" + idTimestamp.id)
        device.aBloodOxygenChangeListener?.onMeasureComplete(
            WatchBloodOxygenBean(
                idTimestamp.timestamp,
                idTimestamp.id
            )
        )
    }



}
