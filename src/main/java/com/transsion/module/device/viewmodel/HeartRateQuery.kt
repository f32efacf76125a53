/*
 * Reads the device state for operation code 4 and posts a Boolean reply to heartRateEnabled.
 */
package com.transsion.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal suspend fun DeviceConnectedListViewModel.heartRateQuery(
    client: HealthDeviceClient,
) {
    // The also block publishes the value and still returns the raw reply, which the log below
    // needs.
    val heartRate = client.queryOperateState(4).also { value ->
        if (value is Boolean) {
            (heartRateEnabled as MutableLiveData<Boolean>).postValue(value)
        }
    }
    // The thread name in the log shows which dispatcher ran the query.
    val name = Thread.currentThread().name
    LogUtil.logInfo("asyncData, heartRate:${heartRate},thread:${name}")
}
