/*
 * Loads the cached watch config for the connected device on an IO coroutine and publishes its
 * incoming-call and reject flags through LiveData. init must be called before these hold values.
 * With no connected device, nothing is posted.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.common.db.entity.WatchConfigEntity
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.watch2.WatchConfigCache

class CallInViewModel(
    application: Application,
    val iDeviceManagerSpi: IDeviceManagerSpi
) : AndroidViewModel(application) {
    var mWatchConfig: WatchConfigEntity? = null

    val callInLiveData = MutableLiveData<Boolean>()
    /**
     * Starts with the same callIn value as callInLiveData. They are separate objects, so a later
     * change to one does not reach the other.
     */
    val callInSwitchLiveData = MutableLiveData<Boolean>()
    val rejectLiveData = MutableLiveData<Boolean>()

    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            LogUtil.logDebug("call in init")
            val device = iDeviceManagerSpi.getConnectedDevice() as HealthDeviceClient? ?: return@launch
            mWatchConfig = WatchConfigCache.loadConfig(device.mac)
            // Posts null when the config or the field is missing.
            callInLiveData.postValue(mWatchConfig?.callIn)
            callInSwitchLiveData.postValue(mWatchConfig?.callIn)
            rejectLiveData.postValue(mWatchConfig?.reject)
        }
    }
}
