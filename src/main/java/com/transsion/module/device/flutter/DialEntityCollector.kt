/*
 * Forwards one dial upload event to Flutter on the main thread: progress sends its value as
 * "dial_process", completion sends 100 on that name, and an error sends its name as
 * "dial_setting_error_msg". Other subtypes are dropped.
 */
package com.transsion.module.device.flutter

import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dialEntityCollector(
    it: DeviceUploadDialEntity,
    methodChannel: MethodChannel
) {
    LogUtil.logDebug("SET_DIAL_BIN, progress: $it")
    // Method channel calls are made on the main thread, so the switch happens here whatever
    // dispatcher the caller collects on.
    withContext(Dispatchers.Main) {
        when(it) {
            is DeviceUploadDialEntity.DeviceUploadDialProgressEntity -> {
                IntLogHelper.logDebug("SET_DIAL_BIN, progress: ", it.progress, LogUtil)
                methodChannel.invokeMethod("dial_process", it.progress)
            }
            is DeviceUploadDialEntity.DeviceUploadDialCompleteEntity -> {
                // Completion has no value of its own, so Flutter receives it as a final progress
                // of 100.
                methodChannel.invokeMethod("dial_process", 100)
            }
            is DeviceUploadDialEntity.DeviceUploadDialErrorEntity -> {
                methodChannel.invokeMethod("dial_setting_error_msg", it.errorName)
            }

            else -> {}
        }
    }

}
