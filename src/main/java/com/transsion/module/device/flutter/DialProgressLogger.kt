/*
 * Logs one dial upload event and then, on the main thread, turns it into a Flutter channel call.
 * Progress values pass through, completion is sent as progress 100, and errors are sent by name
 * under a separate method.
 */
package com.transsion.module.device.flutter

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 记录表盘上传进度，并在主线程转发给 Flutter。
 */
internal suspend fun logDialProgress(
    it: DeviceUploadDialEntity,
    methodChannel: MethodChannel
) {
    LogUtil.logDebug("DeviceFlutterHandler#send_custom_watch_dial_file progress:$it")
    // Flutter's platform channels require invokeMethod to run on the main thread. Any other entity
    // subtype matches no branch and sends nothing.
    withContext(Dispatchers.Main) {
        when (it) {
            is DeviceUploadDialEntity.DeviceUploadDialProgressEntity -> {
                methodChannel.invokeMethod("dial_custom_process", it.progress)
            }
            is DeviceUploadDialEntity.DeviceUploadDialCompleteEntity -> {
                methodChannel.invokeMethod("dial_custom_process", 100)
            }
            is DeviceUploadDialEntity.DeviceUploadDialErrorEntity -> {
                methodChannel.invokeMethod("dial_setting_error_msg", it.errorName)
            }
        }
    }
}
