/*
 * Turns one dial upload event into a Flutter channel call on the main thread, in the same way as
 * logDialProgress but without writing a debug log.
 */
package com.transsion.module.device.flutter

import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在主线程把自定义表盘上传状态转发给 Flutter。
 */
internal suspend fun uploadDialEntity(
    it: DeviceUploadDialEntity,
    methodChannel: MethodChannel
) {
    withContext(Dispatchers.Main) {
        when (it) {
            is DeviceUploadDialEntity.DeviceUploadDialProgressEntity -> {
                methodChannel.invokeMethod("dial_custom_process", it.progress)
            }
            is DeviceUploadDialEntity.DeviceUploadDialCompleteEntity -> {
                // Completion carries no value of its own, so a fixed 100 is reported on the
                // progress method as the final value.
                methodChannel.invokeMethod("dial_custom_process", 100)
            }
            is DeviceUploadDialEntity.DeviceUploadDialErrorEntity -> {
                methodChannel.invokeMethod("dial_setting_error_msg", it.errorName)
            }
        }
    }
}
