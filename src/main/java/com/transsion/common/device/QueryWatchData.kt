/*
 * Queries the watch for display time, the bright-screen period, battery and, where supported,
 * activity goals and sale statistics, and stores the results on the device. Each step runs in turn
 * on the caller's coroutine. The exception is the three-circle goal fetch, which is launched
 * separately.
 */
package com.transsion.common.device

import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.wearablelinksdk.bean.GoalType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun BaseWearableDevice.queryWatchDataBody() {
    displayTime = transHealthDevice.queryBrightScreenTime()

    val brightScreenPeriodBean = transHealthDevice.queryBrightScreenPeriod()
    brightScreenEntity = DeviceQuickViewEntity(
        macAddress,
        brightScreenPeriodBean.startHour,
        brightScreenPeriodBean.startMinute,
        brightScreenPeriodBean.endHour,
        brightScreenPeriodBean.endMinute,
    )
    log("brightScreenPeriodBean=$brightScreenPeriodBean")

    // The return value of the battery query is not used here.
    transHealthDevice.queryDeviceBattery()

    if (!isSupportThreeCircleGoals()) {
        log("syncThreeCircleGoals not support")
    } else {
        log("syncThreeCircleGoals query goals from watch")
        // A new IO scope is not tied to the caller, so the goals may arrive after this function
        // returns and are not cancelled with it.
        CoroutineScope(Dispatchers.IO).launch {
            threeCircleGoals.set(deviceManager.getThreeCircleGoals())
        }
        transHealthDevice.queryWatchGoal(GoalType.STEP)
        transHealthDevice.queryWatchGoal(GoalType.CALORIES)
        transHealthDevice.queryWatchGoal(GoalType.SPORT_DURATION)
    }

    // When sale statistics are unsupported, the function returns early and logs the same end
    // message.
    if (!isSupportQuerySaleStatisticInfo()) {
        log("queryWatchData end")
        return
    }
    val country = WeatherDataManager.getCountryCode(BaseDevice.getApplication())
    uploadSaleStatistic(country)
    log("queryWatchData end")
}
