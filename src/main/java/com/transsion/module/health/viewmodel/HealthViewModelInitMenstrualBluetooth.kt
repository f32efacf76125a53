/*
 * Watches the Bluetooth-enabled flow. Whenever Bluetooth turns off, it zeroes the menstrual status
 * LiveData and tells Flutter the watch disconnected. Unlike a disconnect state, this leaves
 * watchConnected unchanged.
 */
package com.transsion.module.health.viewmodel

import com.transsion.common.flutter.MainEngineManager
import com.transsion.module.health.flutter.WatchDisconnectCallback
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HealthViewModel.observeBluetoothEnable() {
    deviceManagerSpi?.getBluetoothEnableFlow()?.collectLatest {
        if (!it) {
            menstrualStatusLiveData.postValue(0)
            MainEngineManager.getChannel(getApplication()).invokeMethod(
                "receive_watch_disconnect",
                "",
                WatchDisconnectCallback()
            )
        }
    }
}
