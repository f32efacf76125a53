/*
 * Reads the device state for operation code 131072 and forwards a Boolean reply to
 * drinkWaterEnabled.
 */
package com.transsion.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal suspend fun DeviceConnectedListViewModel.drinkWaterQuery(client: HealthDeviceClient) {
    val drinkWaterEnable = client.queryOperateState(131072)
    // Logs the raw reply before the type check, so non-Boolean answers still show up in the log.
    LogUtil.logVerbose("${logTag}, asyncData,drinkWaterEnable = $drinkWaterEnable")
    // postValue hands the update to the main thread, so this may run on any dispatcher.
    if (drinkWaterEnable is Boolean) {
        (drinkWaterEnabled as MutableLiveData<Boolean>).postValue(drinkWaterEnable)
    }
}
