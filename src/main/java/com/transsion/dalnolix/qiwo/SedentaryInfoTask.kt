package com.transsion.dalnolix.qiwo

import com.transsion.dalnolix.qiwo.util.DeviceCacheUtils
import com.transsion.dalnolix.qiwo.util.XLogUtil
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import device.callback.ModelCallback
import device.model.SedentaryReminder

/**
 * The watch's answer to [HwLordanixDevice.querySedentaryInfo]: the reminder it holds replaces the
 * cached settings (period in minutes), which the next query returns.
 */
internal class SedentaryInfoTask(private val device: HwLordanixDevice) : ModelCallback() {
    override fun onSuccess(reminder: SedentaryReminder) {
        val bean = WatchSedentaryBean(
            reminder.on, reminder.interval / 60, 0,
            reminder.startTime.hour, reminder.startTime.minute, reminder.endTime.hour, reminder.endTime.minute
        )
        DeviceCacheUtils.setOnJSONObject(DeviceCacheUtils.CK_SEDENTARY_URI) { _ ->
            DeviceCacheUtils.toJsonObjectSedentary(bean).toString()
        }
        XLogUtil(device.TAG).s("getSedentaryReminder --- onSuccess")
    }

    override fun onFail(errorCode: Int) {
        XLogUtil(device.TAG).f("getSedentaryReminder --- onFail --- $errorCode")
    }
}
