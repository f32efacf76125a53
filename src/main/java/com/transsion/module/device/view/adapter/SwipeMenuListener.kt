/*
 * When an alarm row's swipe menu opens, turns off change animations on the parent RecyclerView,
 * closes the menu, stores the row's alarm as mCurrentAlarm in AlarmViewModel and calls
 * deleteAlarm.
 */
package com.transsion.module.device.view.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.viewmodel.AlarmViewModel
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout

class SwipeMenuListener(
    val swipeMenuLayout: OSSwipeMenuLayout,
    val viewModel: AlarmViewModel,
    val alarmItem: DeviceAlarmEntity
) : OSSwipeMenuLayout.OnMenuListener {

    override fun onMenuOpened() {
        ((swipeMenuLayout.parent as RecyclerView).itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        swipeMenuLayout.closeMenu()
        viewModel.mCurrentAlarm = alarmItem
        LogUtil.logVerbose("AlarmViewModel, 1. size = ${viewModel.alarmListLiveData.value?.size}")
        viewModel.deleteAlarm()
    }
}
