/*
 * Forwards live heart rate readings to heartRateChangeListener, dropping any that arrive within
 * 900 ms of the last forwarded one; that time is kept through SM under lastHeartrateExecutionTime.
 */
package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.LongUpdateListener
import java.util.Date

/**
 * 实时心率监听
 *
 */
class HeartrateValueChangedCallback internal constructor(private val device: HwLordanixDevice) :
    LongUpdateListener(){
    override fun onUpdate(heartRate: Long) {
        if (System.currentTimeMillis() - SM.spLoadLong(
                device.sApplication,
                "lastHeartrateExecutionTime"
            ) < 900
        ) {
            return
        }
        // The time is saved only when a reading passes, so readings at 0, 500 and 1000 ms forward
        // the first and the last.
        SM.spSaveLong(
            device.sApplication,
            "lastHeartrateExecutionTime",
            System.currentTimeMillis()
        )
        XLogUtil(device.TAG).i("单次测量心率" + Date().time + "---" + heartRate.toInt())
        device.heartRateChangeListener?.onMeasureComplete(heartRate.toInt())

    }
}
