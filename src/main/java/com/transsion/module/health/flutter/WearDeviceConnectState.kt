/*
 * Collects the device manager's connection-state flow and answers the Flutter result with true
 * when a connected state arrives; other states are only logged.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.collectLatest

/**
 * 添加手表设备后，监听连接状态，连接成功时回调 flutter 端
 */
suspend fun IDeviceManagerSpi.watchConnectState(result: MethodChannel.Result){
    getConnectStateFlow().collectLatest {
        if(it == ConnectState.STATE_CONNECTED){
            LogUtil.logInfo(  "HeartRateBloodOxygen#addWearDevice, connected")
            // A later connected state replies to the same result again; any throw from that reply
            // is caught and logged at debug level.
            try {
                result.success(true)
            }catch (e: Throwable){
              LogUtil.logDebug("HeartRateBloodOxygen#addWearDevice, error: " + e.message)
            }
        }else{
            LogUtil.logInfo("HeartRateBloodOxygen#addWearDevice, connected false it: $it")
        }
    }
}
