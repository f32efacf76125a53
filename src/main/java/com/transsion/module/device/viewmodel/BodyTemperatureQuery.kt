/*
 * Asks the connected device for its state under operation code 32768 and publishes it to
 * bodyTemperatureEnabled.
 */
package com.transsion.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal suspend fun DeviceConnectedListViewModel.bodyTemperatureQuery(client: HealthDeviceClient) {
    val bodyTemperature = client.queryOperateState(32768)
    // A reply that is not a Boolean, null included, is dropped, and the live value keeps its last
    // state.
    if (bodyTemperature is Boolean) {
        (bodyTemperatureEnabled as MutableLiveData<Boolean>).postValue(bodyTemperature)
    }
}
