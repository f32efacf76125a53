/*
 * Turns the dial-layout values from Flutter into a WatchDialLayoutBean and sends it, with the
 * image file, to the connected watch. It then answers Flutter at once and passes each
 * transfer-progress update to logDialProgress.
 */
package com.transsion.module.device.flutter

import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun DeviceFlutterHandler.onMethodCall28(
    map: Map<String, Any>,
    call: MethodCall,
    result: MethodChannel.Result,
    methodChannel: MethodChannel
) {
    // A missing key falls back to 0 or an empty string, but a value of any other type throws
    // ClassCastException.
    val watchDialLayoutBean = WatchDialLayoutBean(
        timePosition = map["time_position"] as Int? ?: 0,
        timeTopContent = map["time_top_content"] as Int? ?: 0,
        timeBottomContent = map["time_bottom_content"] as Int? ?: 0,
        textColor = map["text_color"] as Int? ?: 0,
        backgroundPictureMd5 = map["background_picture_md5"] as String? ?: "",
        height = map["height"] as Int? ?: 0,
        width = map["width"] as Int? ?: 0,
        thumHeight = map["thum_height"] as Int? ?: 0,
        thumWidth = map["thum_width"] as Int? ?: 0
    )
    val filePath = call.argument<String>("filePath") ?: ""
    // With no connected device nothing is sent, yet the success reply and progress collection
    // below still run.
    deviceManager.getConnectedDevice()?.sendCustomWatchDialFile(
        watchDialLayoutBean = watchDialLayoutBean,
        imagePath = filePath
    )
    // The reply goes out before the transfer finishes, because the collection below keeps this
    // call suspended.
    result.success(null)
    // collectLatest cancels unfinished handling of an older value when a new one arrives, and it
    // returns only when the flow ends or the coroutine is cancelled.
    deviceManager.getConnectDeviceDialTransProgressFlow().collectLatest {
        logDialProgress(it, methodChannel)
    }
}
