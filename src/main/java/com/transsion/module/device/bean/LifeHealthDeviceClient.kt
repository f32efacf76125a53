/*
 * Pairs a HealthDeviceClient with a LiveData that starts from the client's connection state read
 * at construction.
 */
package com.transsion.module.device.bean

import androidx.lifecycle.MutableLiveData

import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient

class LifeHealthDeviceClient(val mHealthDeviceClient: HealthDeviceClient) {
    val mLifeConnectState: MutableLiveData<ConnectState> = MutableLiveData(mHealthDeviceClient.mConnectState)
}
