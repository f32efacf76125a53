/*
 * Sends the user's weight, height, gender and age to the device, then starts a watch data query
 * and sends the stored bright-screen period when one exists.
 */
package com.transsion.common.device

import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import kotlinx.coroutines.launch

internal class BaseWearableDeviceMConnectionStateListener1OnStateChanged1(private val device: BaseWearableDevice) {

    suspend fun run() {
        device.sendUserInfo(
            BaseDevice.getWeight(),
            device.getLocalHeight(),
            BaseDevice.getGender(),
            device.getLocalAge()
        )
        device.log("queryWatchData start")
        // The query runs in device.scope and is not awaited, so the bright-screen send can happen
        // before it finishes.
        device.scope.launch { device.queryWatchData(this) }
        device.brightScreenEntity?.let {
            device.sendBrightScreenPeriod(
                WatchBrightScreenPeriodBean(
                    it.startHour,
                    it.startMinute,
                    it.endHour,
                    it.endMinute
                )
            )
        }
    }
}
