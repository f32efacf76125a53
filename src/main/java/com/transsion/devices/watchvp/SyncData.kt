/*
 * Runs the setup after connecting to the watch. It reads the screen light time and registers
 * listeners for Bluetooth info, connection state, find-phone, volume and music control, device
 * control and function status. It then suspends until the weather status reply arrives. While
 * authPassed is false, it pushes custom settings carrying the phone's 12/24-hour format and then
 * sets the flag, so later calls skip that step. Finally it listens for device callback data.
 */
package com.transsion.devices.watchvp

import android.text.format.DateFormat
import ble.protocol.BleDataDispatcher
import com.transsion.common.utils.MediaControlUtil
import com.evmero.protocol.VPOperateManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun syncData() {
    VPOperateManager.getInstance().readScreenLightTime(
        WatchVpConnection.NamedWriteResponse("syncDisplayTime"), ScreenLightDurationListener()
    )
    VPOperateManager.getInstance().registerBTInfoListener(WatchVpBtInfoListener())
    VPOperateManager.getInstance().registerBTConnectionListener(BtConnectionLogListener())
    VPOperateManager.getInstance().settingFindPhoneListener(FindPhoneListener())
    VPOperateManager.getInstance().settingVolume(
        MediaControlUtil.getVolumePercent(WatchVpConnection.mContext),
        WatchVpConnection.NamedWriteResponse("registerMusicListener"),
        WatchVpConnection.musicControlListener
    )
    VPOperateManager.getInstance().settingDeviceControlPhone(BleDataDispatcher())
    VPOperateManager.getInstance().setDeviceFunctionStatusChangeListener(WatchVpFunctionStatusListener())
    // wait for the weather status reply before going on
    suspendCancellableCoroutine<Int> { continuation ->
        VPOperateManager.getInstance().readWeatherStatusInfo(
            WatchVpConnection.NamedWriteResponse("queryTemperatureFormat"), WeatherStatusListener(continuation)
        )
    }
    if (!WatchVpConnection.authPassed) {
        WatchVpConnection.customSettingData?.let {
            it.setIs24Hour(DateFormat.is24HourFormat(WatchVpConnection.mContext))
        }
        VPOperateManager.getInstance().changeCustomSetting(
            WriteAckListener(),
            CustomSettingListener(), WatchVpConnection.getCustomSetting()
        )
        WatchVpConnection.authPassed = true
    }
    VPOperateManager.getInstance().listenDeviceCallbackData(WatchVpConnection.SyncDataNotifyResponse())
}
