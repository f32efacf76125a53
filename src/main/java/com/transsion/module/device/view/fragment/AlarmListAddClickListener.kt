/*
 * Starts a new alarm from the list screen. It refuses when three or more alarms exist. Otherwise
 * it picks the first id in DeviceAlarmEntity.watchAlarmIdList that is not yet used and resets the
 * view model's weekday mask and calendar to now. It then stores a new enabled DeviceAlarmEntity as
 * mCurrentAlarm and posts 2 to saveResultLiveData.
 */
package com.transsion.module.device.view.fragment

import android.view.View
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import java.util.Calendar

class AlarmListAddClickListener(private  val fragment: AlarmListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mViewModel = fragment.viewModel
        LogUtil.logDebug("add alarm")
        // A null list skips the limit check, so the add goes ahead.
        mViewModel.alarmListLiveData.value?.let {
            if (it.size >= 3) {
                ToastUtil.showToastRes(mViewModel.getApplication(), R.string.device_most_3_alarms)
                return
            }
        }
        LogUtil.logDebug("add alarm size < 3")
        mViewModel.loadingLiveData.postValue(false)
        // This first pool id is kept if the list is null or every pool id is already used.
        // Example: existing ids [a, b] with pool [a, b, c] yields c.
        var idDef = DeviceAlarmEntity.watchAlarmIdList[0]
        val existIdL = mViewModel.alarmListLiveData.value?.map {
            it.id
        }
        existIdL?.let {
            for (id in DeviceAlarmEntity.watchAlarmIdList) {
                if (!existIdL.contains(id)) {
                    idDef = id
                    break
                }
            }
        }
        // Mask 0 means no weekdays are selected, and the hour and minute come from the current
        // clock.
        mViewModel.weekdayMask = 0
        mViewModel.calendar = Calendar.getInstance()
        mViewModel.mCurrentAlarm =
                DeviceAlarmEntity(
                        idDef,
                        mViewModel.calendar[Calendar.HOUR_OF_DAY],
                        mViewModel.calendar[Calendar.MINUTE],
                        mViewModel.weekdayMask,
                        true,
                        mViewModel.calendar.time
                )

        mViewModel.saveResultLiveData.postValue(2)
    }
}
