/*
 * Reads the device state for operation code 2, logs it with the current thread, and publishes a
 * Boolean reply.
 */
package com.transsion.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal suspend fun DeviceConnectedListViewModel.liftBrightScreenQuery(client: HealthDeviceClient) {
    val liftScreen = client.queryOperateState(2)
    val name = Thread.currentThread().name
    // The raw reply is logged whatever its type, before the Boolean check filters it.
    LogUtil.logInfo("asyncData, liftScreen:${liftScreen},thread:${name}")
    // Other reply types leave liftBrightScreenEnabled unchanged.
    if (liftScreen is Boolean) {
        (liftBrightScreenEnabled as MutableLiveData<Boolean>).postValue(liftScreen)
    }
}
