/*
 * Starts a menstrual data upload by calling a Flutter channel method, with the fragment's context
 * used to get the channel.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.flutter.MainEngineManager
import com.transsion.module.device.flutter.MenstrualUploadCallback

/**
 * 手动触发经期数据上传。
 *
 * 通过 method channel `upload_menstrual_data` 通知 Flutter 侧开始上传，传参为空串。
 */
internal suspend fun uploadMenstrualData(fragment: DeviceConnectedFragment) {
    val ctx = fragment.requireContext()
    val channel = MainEngineManager.getChannel(ctx)
    // A new callback is created on each call, so each upload gets its own result handler.
    channel.invokeMethod("upload_menstrual_data", "", MenstrualUploadCallback())
}
