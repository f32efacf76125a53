/*
 * Reads the device state for operation code 32 and posts a Boolean reply to sedentaryEnabled.
 */
package com.transsion.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal suspend fun DeviceConnectedListViewModel.sedentaryQuery(client: HealthDeviceClient) {
    // The reply is stored as sportsSegmentNotify but is published only as the sedentary flag.
    val sportsSegmentNotify = client.queryOperateState(32)
    if (sportsSegmentNotify is Boolean) {
        (sedentaryEnabled as MutableLiveData<Boolean>).postValue(sportsSegmentNotify)
    }
}
