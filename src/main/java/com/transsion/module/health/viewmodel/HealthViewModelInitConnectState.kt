/*
 * Keeps the menstrual card and the Flutter side in step with the watch's connection state.
 * Connect-state emissions are collected. A connection with Bluetooth on sets watchConnected, asks
 * Flutter whether the watch is connected, and only then reloads card status and data. Disconnect
 * or untying resets the status LiveData to 0, clears watchConnected and notifies Flutter over the
 * same channel.
 */
package com.transsion.module.health.viewmodel

import android.app.Application
import com.transsion.common.flutter.MainEngineManager
import com.transsion.module.health.flutter.WatchConnectedCallback
import com.transsion.module.health.flutter.WatchDisconnectCallback
import com.transsion.spi.devicemanager.device.ConnectState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun HealthViewModel.observeConnectState() {
    // A null deviceManagerSpi or flow returns at once. collectLatest cancels a pending Flutter
    // query when a newer state arrives, because coroutineScope keeps the block suspended until the
    // launch finishes.
    deviceManagerSpi?.getConnectStateFlow()?.collectLatest {
        when (it) {
            ConnectState.STATE_CONNECTED -> {
                // watchConnected is cleared only on disconnect or untying, so repeated connected
                // emissions skip the refresh.
                if (deviceManagerSpi!!.isBluetoothEnable() && !watchConnected) {
                    watchConnected = true
                    coroutineScope {
                        launch {
                            // The Flutter side reports whether the watch is connected; refresh only when it is.
                            val watchConnectResult =
                                suspendCancellableCoroutine<Boolean> { continuation ->
                                    MainEngineManager.getChannel(getApplication<Application>()).invokeMethod(
                                        "watch_connected",
                                        "",
                                        WatchConnectedCallback(continuation)
                                    )
                                }
                            // A false reply still leaves watchConnected true, so nothing retries
                            // until a disconnect.
                            if (!watchConnectResult) return@launch
                            getMenstrualCardStatus()
                            getMenstrualData()
                        }
                    }
                }
            }
            ConnectState.STATE_DISCONNECTED, ConnectState.STATE_UNTYING -> {
                menstrualStatusLiveData.postValue(0)
                watchConnected = false
                MainEngineManager.getChannel(getApplication()).invokeMethod(
                    "receive_watch_disconnect",
                    "",
                    WatchDisconnectCallback()
                )
            }
            else -> {}
        }
    }
}
