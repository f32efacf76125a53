/*
 * Reads the device state for operation code 256 and publishes it to noDisturbEntity as a
 * DeviceNoDisturbEntity.
 */
package com.transsion.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.device.HealthDeviceClient

internal suspend fun DeviceConnectedListViewModel.noDisturbQuery(client: HealthDeviceClient) {
    val noDisturbNotify = client.queryOperateState(256)
    // Only a DeviceNoDisturbEntity reply is posted, and any other type or null is ignored.
    if (noDisturbNotify is DeviceNoDisturbEntity) {
        (noDisturbEntity as MutableLiveData<DeviceNoDisturbEntity>).postValue(noDisturbNotify)
    }
}
